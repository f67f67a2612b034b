/*
 * Forecasts the revenue of an investment bill period by period through the shared interest engine.
 * First it asks the plan strategy for the interest dates from the interest start date to the end
 * date, with no principal repayments, and shifts those dates by the bill's payment adjustment
 * rule. It then walks those dates and computes interest for each span, using the bill amount as
 * principal, the capital cash flow rows as repayments and one rate effective from the interest
 * start date. The result pairs the summed interest with the per-period interest bills that have an
 * amount.
 */
package kd.tmc.mrm.common.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.common.enums.BasisEnum;
import kd.tmc.fbp.common.enums.IntCalMethodEnum;
import kd.tmc.fbp.common.enums.IntHTRuleEnum;
import kd.tmc.fbp.common.enums.RepaymentWayEnum;
import kd.tmc.fbp.common.enums.RoundRuleEnum;
import kd.tmc.fbp.common.enums.SettleIntModeEnum;
import kd.tmc.fbp.common.errorcode.TmcErrorCode;
import kd.tmc.fbp.common.exception.TmcBizException;
import kd.tmc.fbp.common.model.interest.BizBillInfo;
import kd.tmc.fbp.common.model.interest.IntBillInfo;
import kd.tmc.fbp.common.model.interest.IntCalRequest;
import kd.tmc.fbp.common.model.interest.PlanCallResult;
import kd.tmc.fbp.common.model.interest.RateInfo;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.fbp.service.factory.IntCallFactory;
import kd.tmc.fbp.service.inst.interest.IIntCallStragety;
import kd.tmc.fbp.service.inst.plan.IntPlanCallStragety;
import kd.tmc.mrm.common.enums.RateTypeEnum;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 收益草稿调用利息
 */
public class RevenueCalcHelper {

    /**
     * 根据单据调用利息计算收益计划
     * @param bill
     * @return
     */
    public static Pair<BigDecimal, List<IntBillInfo>> callIntPlan(DynamicObject bill) {
        //利息从业务单据的利息起算日计算到到期日
        Date beginDate = bill.getDate("interestdate");
        Date endDate = bill.getDate("enddate");
        //调利息原理：根据一组起息日，一组还本日，一组利率变动次，来调整利息，最后处理结果
        List<PlanCallResult> intPlanList = callIntPlan(bill, endDate);
        // The full bill amount is the principal for every period; reductions come only from the
        // capital repayments passed with it.
        BigDecimal principle = getIntCallPrinciple(bill);
        // Unlike the date forecast, the per-period calls include capital repayments, so interest
        // falls after each repayment date.
        List<PlanCallResult> repayPlanList = getAllRepayPlanList(bill, true);
        //利息返回值 totalAmt  利息总额，跟 intBillList来的利息结果值一样；intBillList：利息按照不同利率的分段结果
        return genIntPlan(bill, repayPlanList, intPlanList, principle, beginDate);
    }
    /**
     * startDate moves forward to each plan date, so every period runs from the previous plan date
     * to the current one.
     */
    private static Pair<BigDecimal, List<IntBillInfo>> genIntPlan(DynamicObject finBill, List<PlanCallResult> repayPlanList, List<PlanCallResult> intPlanList, BigDecimal principle, Date startDate) {
        BigDecimal totalAmt = BigDecimal.ZERO;
        List<IntBillInfo> list = new ArrayList<>();
        //rateList  只有一条：利息起算日生效的计划利率
        Set<RateInfo> rateList = getRateList(finBill);
        //遍历预测利息计划，逐期计算收益
        for (int index = 0; index < intPlanList.size(); index++) {
            PlanCallResult intPlan = intPlanList.get(index);
            //每一期从上期结束日计算到本期利息日
            IntBillInfo intBill = callInt(finBill, repayPlanList, rateList, startDate, intPlan.getBizDate(), principle, index + 1, RepaymentWayEnum.zdyhk);
            // Every returned bill adds to the total, but only bills with a non-empty amount are
            // kept in the list.
            if (EmptyUtil.isNoEmpty(intBill)) {
                totalAmt = totalAmt.add(intBill.getAmount());
                if (EmptyUtil.isNoEmpty(intBill.getAmount())) {
                    list.add(intBill);
                }
            }
            //如果当前日期小于预测利息日期，就更新 当前日期
            if (intPlan.getBizDate().after(startDate)) {
                // startDate only moves forward, so a plan date that is not after it makes the next
                // period start on the same date.
                startDate = intPlan.getBizDate();
            }
        }
        return Pair.of(totalAmt, list);
    }
    private static IntBillInfo callInt(DynamicObject loanBill, List<PlanCallResult> repayPlanList,
                                       Set<RateInfo> rateList, Date beginDate, Date endDate, BigDecimal principle,
                                       int period, RepaymentWayEnum repayWay) {
        IntCalRequest request = new IntCalRequest();
        request.setRepayList(repayPlanList);
        //业务单据信息
        BizBillInfo bizBill = getBizBill(loanBill, principle, beginDate, endDate, period, repayWay);
        request.setBizBill(bizBill);
        request.setRateList(rateList);
        // Checking before the engine call turns a missing rate into a business error about the
        // revenue start date.
        verifyInput(request);
        IIntCallStragety stragety = IntCallFactory.getInstance(RepaymentWayEnum.zdyhk);
        //调利息报告
        return stragety.callInt(request);
    }
    private static void verifyInput(IntCalRequest request) {
        boolean hasEffectiveRate = false;
        for (RateInfo rate : request.getRateList()) {
            // A rate qualifies when it takes effect on or before the period begin; with the single
            // rate from getRateList, this holds whenever the begin date is on or after
            // interestdate.
            if (rate.getEffectiveDate().compareTo(request.getBizBill().getBeginDate()) <= 0) {
                hasEffectiveRate = true;
                break;
            }
        }
        if (!hasEffectiveRate) {
            throw new TmcBizException(TmcErrorCode.COMMON, ResManager.loadKDString("收益计算开始日必须要有可用利率。",
                    "RevenueCalcHelper_0", "tmc-mrm-common"));
        }
    }
    private static BigDecimal getIntCallPrinciple(DynamicObject finBill) {
        // The amount field is the principal both for the date forecast and for each period.
        return finBill.getBigDecimal("amount");
    }

    private static List<PlanCallResult> callIntPlan(DynamicObject bill, Date endDate) {
        Set<RateInfo> rateList = getRateList(bill);
        //*********************  利息预测接口的 本金      ***********************************
        BigDecimal balance = bill.getBigDecimal("amount");
        // Passing false leaves the repayment list empty, so the dates are forecast on the full
        // amount without capital repayments.
        List<PlanCallResult> repayPlanList = getAllRepayPlanList(bill, false);
        IntCalRequest request = new IntCalRequest();
        request.setRepayList(repayPlanList);
        //开始日期    利息起始日
        Date beginDate = bill.getDate("interestdate");
        //业务单据参数   本金余额           利息期间起始日          利息期间结束日
        request.setBizBill(getBizBill(bill, balance, beginDate, endDate, 0, RepaymentWayEnum.zdyhk));
        request.setRateList(rateList);
        //预测利息计划
        List<PlanCallResult> planCallResults = new IntPlanCallStragety().callPlan(request);
        // Plan dates are adjusted by the bill's payment adjustment rule before they become period
        // ends.
        InterestCalHelper.updateBizDateByPayIntAdjustRule(bill, planCallResults);
        return planCallResults;
    }

    private static Set<RateInfo> getRateList(DynamicObject bill) {
        Set<RateInfo> rateList = new HashSet<>();
        RateInfo info = new RateInfo();
        info.setEffectiveDate(bill.getDate("interestdate"));
        String rateType = bill.getString("ratetype");
        // There is one rate, effective from interestdate: fixrate for fixed-rate bills and
        // planrevenue for any other rate type.
        if (RateTypeEnum.FIXED.getValue().equals(rateType)) {
            // 固定利率时 计划利率
            info.setRate(bill.getBigDecimal("fixrate"));
        } else {
            //浮动利率时 计划利率
            info.setRate(bill.getBigDecimal("planrevenue"));
        }
        rateList.add(info);
        return rateList;

    }

    //业务单据信息loanAmt ：本金余额
    private static BizBillInfo getBizBill(DynamicObject bill, BigDecimal loanAmt, Date beginDate, Date endDate, int period, RepaymentWayEnum repayWay) {
        BizBillInfo bizBill = new BizBillInfo();
        bizBill.setLoanAmount(loanAmt);
        bizBill.setBeginDate(beginDate);
        bizBill.setEndDate(endDate);

        // Scheme and currency are set only when the bill has them; the settlement mode, head/tail,
        // rounding and calculation settings that follow are the same for every call.
        DynamicObject interestSettledPlan = bill.getDynamicObject("interestsettledplan");
        if(EmptyUtil.isNoEmpty(interestSettledPlan)){
            // 利息结算方案
            bizBill.setIntSchemeId(interestSettledPlan.getLong("id"));
        }
        bizBill.setRepayWay(repayWay);
        // 日计数基准
        bizBill.setBasis(BasisEnum.getEnum(bill.getString("basis")));
        if(EmptyUtil.isNoEmpty(bill.getDynamicObject("currency"))){
            // 币种
            bizBill.setCurrencyId(bill.getDynamicObject("currency").getLong("id"));
        }
        // 期间
        bizBill.setPeriod(period);
        // 付息方式
        bizBill.setSettleIntMode(SettleIntModeEnum.gdpljx);
        // 掐头去尾
        bizBill.setHtRule(IntHTRuleEnum.headnotail);
        // 四舍五入
        bizBill.setRound(RoundRuleEnum.rounded);
        // 计息方法
        bizBill.setIntCalMethod(IntCalMethodEnum.totalcallint);
        return bizBill;
    }
    private static List<PlanCallResult> getAllRepayPlanList(DynamicObject bill, boolean isContainRepayBill) {
        List<PlanCallResult> repayPlanList = new ArrayList<>(10);

        DynamicObjectCollection capCashFlows = bill.getDynamicObjectCollection("capcashflowentry");
        // Each capital cash flow row becomes a principal-only entry, with payInt false, dated
        // capdate and valued at capamount; with false, the list stays empty.
        if(isContainRepayBill){
            // 添加本金现金流
            for (DynamicObject capCashFlow : capCashFlows) {
                PlanCallResult info = new PlanCallResult();
                info.setPayInt(Boolean.FALSE);
                info.setBizDate(capCashFlow.getDate("capdate"));
                info.setPrinciple(capCashFlow.getBigDecimal("capamount"));
                repayPlanList.add(info);
            }
        }

        return repayPlanList;
    }
}
