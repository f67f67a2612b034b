/*
 * Projects a loan bill's interest cash flow. callIntCashFlow gets settlement dates from
 * IntPlanCallStragety and shifts them by the pay-interest adjustment rule and work calendar.
 * genIntPlan then calculates and sums the interest of each period between consecutive dates. Each
 * period goes through callLoanInt, which caps the end at the bill's end date and calls the
 * strategy picked by repayment way, after verifyInput checks that a rate exists at the start. For
 * SOFR bills the rates are split into a base-point float part and a normal part, and the float
 * interest is spread over the details. The rate and repayment lists are changed in place, so call
 * order matters.
 */
package kd.tmc.mrm.common.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.common.constant.Constants;
import kd.tmc.fbp.common.enums.AdjustMethodEnum;
import kd.tmc.fbp.common.enums.BasisEnum;
import kd.tmc.fbp.common.enums.IntCalMethodEnum;
import kd.tmc.fbp.common.enums.IntHTRuleEnum;
import kd.tmc.fbp.common.enums.RepaymentWayEnum;
import kd.tmc.fbp.common.enums.SettleIntModeEnum;
import kd.tmc.fbp.common.errorcode.TmcErrorCode;
import kd.tmc.fbp.common.exception.TmcBizException;
import kd.tmc.fbp.common.helper.TermHelper;
import kd.tmc.fbp.common.model.interest.BizBillInfo;
import kd.tmc.fbp.common.model.interest.IntBillDetailInfo;
import kd.tmc.fbp.common.model.interest.IntBillInfo;
import kd.tmc.fbp.common.model.interest.IntCalRequest;
import kd.tmc.fbp.common.model.interest.PlanCallResult;
import kd.tmc.fbp.common.model.interest.RateInfo;
import kd.tmc.fbp.common.util.DateUtils;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.fbp.service.factory.IntCallFactory;
import kd.tmc.fbp.service.inst.bean.CalcIntInfo;
import kd.tmc.fbp.service.inst.interest.IIntCallStragety;
import kd.tmc.fbp.service.inst.plan.IntPlanCallStragety;
import kd.tmc.mrm.common.bean.IntBillExtInfo;
import kd.tmc.mrm.common.bean.InterestCalcParam;
import kd.tmc.mrm.common.enums.InschemeEnum;
import kd.tmc.mrm.common.enums.LookBackTypeEnum;
import kd.tmc.mrm.common.enums.RateExtInfo;

import org.apache.commons.lang3.tuple.Pair;

/**
 * <p>
 *     利息计算辅助类
 * </p>
 * @Title: InterestCalHelper
 *
 */
public class InterestCalHelper {

    /**
     * <p>
     *     计算利息现金流预测
     * </p>
     * @param bill
     * @return
     */
    public static Pair<BigDecimal, List<IntBillExtInfo>> callIntCashFlow(DynamicObject bill) {

        // 计息日，也计算起息日
        Date beginDate = bill.getDate("interestdate");
        // 计算结束结息日
        Date endDate = bill.getDate("enddate");
        DynamicObject intSchema = bill.getDynamicObject("interestsettledplan");
        // A custom interest settlement scheme yields no projection: the total is zero, the plan
        // list is empty, and no rate or repayment data is read.
        if (null != intSchema && InschemeEnum.isCustom(intSchema.getString("intereststpd"))) {
            return Pair.of(BigDecimal.ZERO, new ArrayList<>());
        }
        // Settlement dates run up to the bill's end date, while genIntPlan starts its first period
        // on the interest date.
        List<PlanCallResult> intPlanList = callIntPlan(bill, endDate);
        return genIntPlan(bill, intPlanList, beginDate);
    }

    /**
     * Builds the raw settlement schedule from the bill's principal, rates and repayment entries,
     * then moves each date by the pay-interest adjustment rule. The repaymentway string must name
     * a RepaymentWayEnum constant, or valueOf throws.
     */
    public static List<PlanCallResult> callIntPlan(DynamicObject loanBill, Date endDate) {
        RepaymentWayEnum repayWay = RepaymentWayEnum.valueOf(loanBill.getString("repaymentway"));
        List<RateExtInfo> rateList = getRateList(loanBill, null);

        // 获取本金
        BigDecimal balance = loanBill.getBigDecimal("amount");
        List<PlanCallResult> repayPlanList = getAllRepayPlanList(loanBill, false);
        IntCalRequest request = new IntCalRequest();
        request.setRepayList(repayPlanList);

        Date beginDate = loanBill.getDate("interestdate");
        // 调用基础计息接口
        InterestCalcParam param = new InterestCalcParam().setPrinciple(balance)
                .setBeginDate(beginDate)
                .setEndDate(endDate)
                .setRepayWay(repayWay);
        request.setBizBill(getBizBill(loanBill, param));
        request.setRateList(RateExtInfo.convertRateInfo(rateList));
        // genIntPlan reads only the date of each returned result.
        List<PlanCallResult> callResults = new IntPlanCallStragety().callPlan(request);

        callResults = updateBizDateByPayIntAdjustRule(loanBill, callResults);
        return callResults;
    }

    /**
     * 根据付息日调整规则修改结息日期
     * @param bill
     * @param callResults
     * @return
     */
    public static List<PlanCallResult> updateBizDateByPayIntAdjustRule(DynamicObject bill, List<PlanCallResult> callResults) {
        // 付息日调整规则
        String payIntRule = bill.getString("payintadjustrule");
        // 工作日历
        DynamicObjectCollection workCalendars = bill.getDynamicObjectCollection("workcalendar");
        return updatePlanListByAdjustRule(callResults, payIntRule, workCalendars);
    }

    /**
     * Returns the input list itself when the rule is blank or no_adjust, or when there is no work
     * calendar; otherwise it returns a new list sorted by date. Results are keyed by date, so
     * duplicate input dates make Collectors.toMap throw, and a date moved onto another result's
     * date leaves only one result under that key.
     */
    public static List<PlanCallResult> updatePlanListByAdjustRule(List<PlanCallResult> callResults, String payIntRule, DynamicObjectCollection workCalendars) {
        if (EmptyUtil.isBlank(payIntRule) || AdjustMethodEnum.no_adjust.getValue().equals(payIntRule)) {
            return callResults;
        }
        if (EmptyUtil.isEmpty(workCalendars)) {
            return callResults;
        }
        AdjustMethodEnum adjustMethod = AdjustMethodEnum.valueOf(payIntRule);
        Map<Date, PlanCallResult> datePlanMap = callResults.stream().collect(Collectors.toMap(PlanCallResult::getBizDate, r->r));
        for (PlanCallResult callResult : callResults) {
            Date bizDate = callResult.getBizDate();
            // An unchanged date keeps its map entry as it is.
            Date adjustBizDate = TermHelper.callAdjustSettleDate(workCalendars, bizDate, adjustMethod);
            if (bizDate.compareTo(adjustBizDate) == 0) {
                continue;
            }
            // The old key is removed before re-inserting, so the map never holds a result under
            // its former date; setBizDate also changes the caller's object.
            datePlanMap.remove(bizDate);
            callResult.setBizDate(adjustBizDate);
            datePlanMap.put(adjustBizDate, callResult);

        }

        List<PlanCallResult> planList = new ArrayList<>(datePlanMap.values());
        // Map values carry no date order, so the list is sorted again.
        planList.sort(Comparator.comparing(PlanCallResult::getBizDate));
        return planList;
    }


    /**
     * <p>
     *     生成利息计划
     * </p>
     * @param bill      单据
     * @param intPlanList
     * @param startDate 开始日期
     * @return 利息总额及利息计划
     */
    private static Pair<BigDecimal, List<IntBillExtInfo>> genIntPlan(DynamicObject bill, List<PlanCallResult> intPlanList, Date startDate) {
        List<IntBillExtInfo> list = new ArrayList<>(10);

        // 还款方式
        RepaymentWayEnum repayWay = RepaymentWayEnum.valueOf(bill.getString("repaymentway"));
        // 获取利息头尾规则
        IntHTRuleEnum intHTRule = IntHTRuleEnum.headnotail;

        // 获取本金
        BigDecimal principle = bill.getBigDecimal("amount");
        // 获取利率计划
        List<RateExtInfo> rateList = getRateList(bill, null);
        // 获取还款计划
        List<PlanCallResult> repayPlanList = getAllRepayPlanList(bill, true);
        // For equal-instalment (debx) repayment the planned principals are zeroed first. Each
        // period's slot is then filled from the first detail of that period's result. This indexes
        // the repayment list by period, so it needs at least as many entries as there are interest
        // dates.
        boolean isDebx = RepaymentWayEnum.debx.getValue().equals(bill.getString("repaymentway"));
        // 等额本息要初始直本金为零
        if (isDebx) initDebxPrinciple(repayPlanList);
        // For SOFR bills getFloatRateList also rewrites rateList in place to the normal point-free
        // rates, so it must run before rateList goes into the per-period parameters.
        List<RateExtInfo> floatRateList = getFloatRateList(bill, rateList);
        BigDecimal totalAmt = BigDecimal.ZERO;

        // Sorts the caller's list in place; periods must run in date order because each start
        // depends on the previous end.
        intPlanList.sort(Comparator.comparing(PlanCallResult::getBizDate));
        // 遍历生成计息计划
        for (int i = 0, size = intPlanList.size(); i < size; i++) {
            PlanCallResult intPlan = intPlanList.get(i);
            Date beginDate = startDate;
            Date endDate = intPlan.getBizDate();
            // 调用计息接口计算利息
            InterestCalcParam calcParam = InterestCalcParam.build(repayPlanList, rateList, beginDate, endDate, principle, i + 1, repayWay, intHTRule, false)
                    .setLastTotalInt(BigDecimal.ZERO).setFloatRateList(floatRateList);
            IntBillExtInfo intBillExt = callLoanBillInt(bill, calcParam);
            // A period with no result is skipped without moving startDate, so the next period
            // starts from the same day and covers both spans.
            if (null == intBillExt) {
                continue;
            }
            // 获取利息明细
            List<IntBillExtInfo.IntBillDetailExtInfo> details = intBillExt.getExtDetails();
            // The result is stamped with the settlement date even when the calculation ended
            // earlier, such as at the bill's end-date cap.
            if (endDate.compareTo(intBillExt.getBizDate()) != 0) {
                intBillExt.setBizDate(endDate);
            }

            // 等额本息明细需要赋值本金
            if (isDebx && EmptyUtil.isNoEmpty(details)) {
                repayPlanList.get(i).setPrinciple(details.get(0).getPrinciple());
            }

            BigDecimal amount = intBillExt.getAmount();
            // Only results with a non-empty amount enter the plan and the total.
            if (EmptyUtil.isNoEmpty(amount)) {
                list.add(intBillExt);
                totalAmt = totalAmt.add(amount);
            }
            // The next period starts the day after this result's end date; e.g. a result ending on
            // the 20th makes the next start the 21st. A settlement date not after startDate leaves
            // startDate unchanged.
            if (intPlan.getBizDate().after(startDate)) {
                startDate = DateUtils.getNextDay(intBillExt.getEndDate(), 1);
            }
        }
        return Pair.of(totalAmt, list);
    }

    /**
     * <p>
     *     计算贷款计息
     * </p>
     * @param bill      单据
     * @param calcParam 计算参数
     */
    private static IntBillExtInfo callLoanBillInt(DynamicObject bill, InterestCalcParam calcParam) {
        // For SOFR bills this first result serves only as a null check; the interest is then
        // recalculated with float handling.
        IntBillExtInfo intBillExt = callLoanInt(bill, calcParam);
        if (null == intBillExt) {
            return null;
        }
        // 不是SOFR利率，直接反馈结果
        if (!isSofrRate(bill)) {
            return intBillExt;
        }
        return callLoanBillSofrInt(bill, calcParam);
    }

    private static IntBillExtInfo callLoanBillSofrInt(DynamicObject loanBill, InterestCalcParam calcParam) {
        // 是否是后置计息
        boolean isObserve = isObserve(loanBill);
        // 后置计息，保留精度
        if (isObserve) {
            // Observed bills calculate at ten decimal places so the later day-ratio rescaling
            // rounds to currency precision only once; the scale is set back to null after that
            // rescaling.
            calcParam.setScale(10);
        }
        IntBillExtInfo intBillExt = callLoanInt(loanBill, calcParam);
        if (null == intBillExt) return null;
        // Float interest is attached to the details before either branch, because both branches
        // add intBillExt.getFloatInt() to the amount.
        mergeFloatRateIntDetail(loanBill, calcParam, calcParam.getFloatRateList(), intBillExt);
        // Observed bills get their details rescaled by confirmation days and the total rebuilt;
        // otherwise the float interest is added to the total as is and only confirmation dates are
        // recorded.
        if (isObserve) {
            // 1、前置-观察利率，需要根据号数调整利息
            calIntByObserve(loanBill, intBillExt);
            // 计算后置片头后将精度调整默认精度
            calcParam.setScale(null);
        } else {
            // 2、前置-未观察利率，后置利息确认时再补差额
            intBillExt.setAmount(intBillExt.getAmount().add(intBillExt.getFloatInt()));
            // 更新调整后的确认日
            updateConfirmDateNotObserve(loanBill, intBillExt.getExtDetails());
        }
        return intBillExt;
    }

    /**
     * 更新前置计息确认日期
     * @param bill
     * @param extDetails
     */
    private static void updateConfirmDateNotObserve(DynamicObject bill, List<IntBillExtInfo.IntBillDetailExtInfo> extDetails) {
        // 工作日历
        DynamicObjectCollection workCalendars = bill.getDynamicObjectCollection("workcalendar");
        // Only a null collection stops here; an empty one still runs the loop.
        if (null == workCalendars) return;
        // 利率重置天数
        int rateResetDays = bill.getInt("rateresetdays");
        // The begin date maps directly to a confirmation date, and the end date is moved one day
        // forward first, the same way calIntByObserve does it.
        for (int i = 0, size = extDetails.size(); i < size; i++) {
            IntBillExtInfo.IntBillDetailExtInfo detail = extDetails.get(i);
            detail.setObserveOffsetDay(1);
            Date beginDate = detail.getBeginDate();
            Date confirmDate = RateAdjustHelper.getConfirmDateByRateRestDays(workCalendars, rateResetDays, beginDate);
            detail.setBeginConfirmDate(confirmDate);
            // 排除末日(+1)
            Date endDate = DateUtils.getNextDay(detail.getEndDate(), 1);
            detail.setEndConfirmDate(RateAdjustHelper.getConfirmDateByRateRestDays(workCalendars, rateResetDays, endDate));
        }
    }

    /**
     * Recomputes each detail of an observed SOFR result on its confirmation window and rebuilds
     * the total as the sum of the rounded details plus the float interest. Without a work calendar
     * it returns at once, so neither the details nor the total change.
     */
    private static void calIntByObserve(DynamicObject bill, IntBillExtInfo intBillExt) {
        DynamicObjectCollection workCalendars = bill.getDynamicObjectCollection("workcalendar");
        if (EmptyUtil.isEmpty(workCalendars)) return;
        // 是否是复利计算
        boolean isCompInt = IntCalMethodEnum.isCompcallint(bill.getString("intcalmethod"));
        boolean needReCalcInt = false;
        // Currency precision is the rounding scale for every detail amount, so the bill must carry
        // a currency.
        int scale = bill.getDynamicObject("currency").getInt("amtprecision");
        // 利率重置天数
        int rateResetDays = bill.getInt("rateresetdays");
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal lastTotalInt = BigDecimal.ZERO;
        List<IntBillExtInfo.IntBillDetailExtInfo> details = intBillExt.getExtDetails();
        for (int i = 0, size = details.size(); i < size; i++) {
            IntBillExtInfo.IntBillDetailExtInfo detail = details.get(i);
            int days = detail.getDays();
            Date beginDate = detail.getBeginDate();
            Date confirmDate = RateAdjustHelper.getConfirmDateByRateRestDays(workCalendars, rateResetDays, beginDate);
            detail.setBeginConfirmDate(confirmDate);
            // 排除末日(+1)
            Date endDate = DateUtils.getNextDay(detail.getEndDate(), 1);
            detail.setEndConfirmDate(RateAdjustHelper.getConfirmDateByRateRestDays(workCalendars, rateResetDays, endDate));
            // 观察利率偏移参数为1
            detail.setObserveOffsetDay(1);
            // confirmDays is read only after both confirmation dates have been set on the detail.
            int confirmDays = detail.getConfirmDays();
            BigDecimal amount = detail.getAmount();
            // 确认天数与计息天数不一致时按确认天数折算利息
            if (days != confirmDays) {
                // The amount is scaled by confirmDays/days at ten places, then rounded to currency
                // precision. E.g. days 30, confirmDays 29, amount 300: ratio 0.9666666667, product
                // 290.00000001, rounded at scale 2 to 290.00.
                BigDecimal dayRatio = BigDecimal.valueOf(confirmDays).divide(BigDecimal.valueOf(days), 10, BigDecimal.ROUND_HALF_UP);
                amount = dayRatio.multiply(amount).setScale(scale, RoundingMode.HALF_UP);
                // needReCalcInt is never cleared, so under compound interest every later detail is
                // recalculated as well.
                needReCalcInt = true;
            } else {
                amount = amount.setScale(scale, RoundingMode.HALF_UP);
            }
            // 复利计息，需要重新计息(传递总利息)
            if (isCompInt && needReCalcInt) {
                // 按明细的计息基准天数选择365或360
                BasisEnum basis = detail.getBasisDay() == 365 ? BasisEnum.Actual_365 : BasisEnum.Actual_360;
                // The end confirmation date is exclusive, so one day is taken back before the
                // compound calculation.
                Date endConfirmDate = DateUtils.getLastDay(detail.getEndConfirmDate(), 1);
                CalcIntInfo calcIntInfo = CalcIntInfo.build(detail.getBeginConfirmDate(), endConfirmDate,
                        detail.getPrinciple(), detail.getRate(), basis, IntCalMethodEnum.compcallint);
                // This detail compounds on the interest of all earlier details, passed in as the
                // running total.
                calcIntInfo.setLastTotalInt(lastTotalInt);
                amount = calcIntInfo.callCompInt(scale, BigDecimal.ROUND_HALF_UP);
            }
            detail.setAmount(amount);
            totalAmount = totalAmount.add(amount);

            // Each detail records the total interest before it; the running total then includes
            // it.
            detail.setLastTotalInt(lastTotalInt);
            lastTotalInt = lastTotalInt.add(amount);
        }

        intBillExt.setAmount(totalAmount.add(intBillExt.getFloatInt()));
    }

    /**
     * 是否后置
     * @param bill
     * @return
     */
    public static boolean isObserve(DynamicObject bill) {
        return LookBackTypeEnum.isObserve(bill.getString("lookbacktype"));
    }

    /**
     * Calculates the float (base-point) interest once over the whole result span at ten places,
     * then shares it among the details in proportion to their days. Nothing is set when there are
     * no details or no float rates.
     */
    private static void mergeFloatRateIntDetail(DynamicObject loanBill, InterestCalcParam calcParam, List<RateExtInfo> floatRateList, IntBillExtInfo intBill) {
        List<IntBillExtInfo.IntBillDetailExtInfo> details = intBill.getExtDetails();
        if (EmptyUtil.isEmpty(details) || EmptyUtil.isEmpty(floatRateList)) {
            return;
        }
        // 浮动利率为计息起始日的利率
        BigDecimal floatRate = floatRateList.get(0).getRate();
        // 计算SOFR浮动利息
        Date beginDate = intBill.getBeginDate();
        // The clone leaves the caller's parameters intact. The single rate takes effect on the
        // span's begin date, so verifyInput passes. The SOFR flag makes getBizBill switch the
        // calculation method to totalcallint.
        InterestCalcParam param = calcParam.clone()
                .setSofrFloatInt(true).setScale(10)
                .setPeriod(0)
                .setRateList(Collections.singletonList(RateExtInfo.build(beginDate, floatRate)))
                .setLastTotalInt(BigDecimal.ZERO);
        IntBillInfo floatIntBill = calcLoanBillInt(loanBill, param);
        if (null == floatIntBill) return;

        // 计算该整段的除数
        int days = 0;
        // The divisor is the day count of the float calculation's own details, not of intBill's
        // details.
        for (IntBillDetailInfo detail : floatIntBill.getDetails()) {
            days += detail.getDays();
        }
        int scale = loanBill.getDynamicObject("currency").getInt("amtprecision");
        int roundingMode = BigDecimal.ROUND_HALF_UP;
        BigDecimal floatAmount = BigDecimal.ZERO;
        // The float interest for the whole span is spread evenly per day at ten places. Each
        // detail then takes days × daily share, rounded HALF_UP. For example, 30.00 over
        // 30 days with details of 10 and 20 days gives 10.00 and 20.00.
        BigDecimal divideAmount = floatIntBill.getAmount().divide(BigDecimal.valueOf(days), 10, roundingMode);
        // 设置归属利息明细
        for (IntBillExtInfo.IntBillDetailExtInfo detail : details) {
            detail.setFloatRate(floatRate);
            BigDecimal floatInt = divideAmount.multiply(BigDecimal.valueOf(detail.getDays())).setScale(scale, roundingMode);
            detail.setFloatInt(floatInt);
            floatAmount = floatAmount.add(floatInt);
        }
        // The float total is the sum of already rounded detail shares, so it matches the details
        // exactly.
        intBill.setFloatInt(floatAmount.setScale(scale, roundingMode));
    }


    /**
     * <p>
     *     计算贷款计息
     * </p>
     * @param loanBill      单据
     * @param calcParam 计算参数
     * @return 贷款计息信息
     */
    private static IntBillInfo calcLoanBillInt(DynamicObject loanBill, InterestCalcParam calcParam) {
        // Builds one request from the parameters and hands it to the strategy that IntCallFactory
        // picks by repayment way. verifyInput runs first, so a missing start rate fails before any
        // calculation.
        IntCalRequest request = new IntCalRequest();
        request.setRepayList(calcParam.getRepayPlanList());
        BizBillInfo bizBill = getBizBill(loanBill, calcParam);
        request.setBizBill(bizBill);
        request.setRateList(RateExtInfo.convertRateInfo(calcParam.getRateList()));
        request.setPreInt(calcParam.isPreInt());
        verifyInput(request);
        // 调用计息方法
        IIntCallStragety stragety = IntCallFactory.getInstance(bizBill.getRepayWay());
        return stragety.callInt(request);
    }

    /**
     * Returns as soon as any rate is effective on or before the begin date. Otherwise, including
     * for an empty rate list, it throws a TmcBizException with a localized message.
     */
    private static void verifyInput(IntCalRequest request) {
        Date beginDate = request.getBizBill().getBeginDate();
        for (RateInfo rate : request.getRateList()) {
            if (rate.getEffectiveDate().compareTo(beginDate) <= 0) {
                return;
            }
        }
        throw new TmcBizException(TmcErrorCode.COMMON, ResManager.loadKDString("利息计算开始日必须要有可用利率", "InterestCalHelper_0", "tmc-mrm-common"));
    }

    /**
     * <p>
     *     计算贷款计息
     * </p>
     * @param bill      单据
     * @param calcParam 计算参数
     * @return 计息
     */
    private static IntBillExtInfo callLoanInt(DynamicObject bill, InterestCalcParam calcParam) {
        // The end is capped at the bill's end date, so a period ending after expiry is calculated
        // only up to expiry. The clone leaves calcParam's own end date untouched.
        Date endDate = calcParam.getEndDate();
        Date expireDate = bill.getDate("enddate");
        Date callDate = endDate.after(expireDate) ? expireDate : endDate;
        // 正常计算利息(到期日-排除末日)
        IntBillInfo normalInt = calcLoanBillInt(bill, calcParam.clone().setEndDate(callDate));
        // 重新设置起始日和结束日
        if (EmptyUtil.isNoEmpty(normalInt)) setCallIntDate(normalInt);
        // Begin and end have been reset to the earliest detail start and latest detail end before
        // the result is copied into an IntBillExtInfo.
        if (EmptyUtil.isEmpty(normalInt)) return null;
        return IntBillExtInfo.clone(normalInt);
    }

    /**
     * <p>
     *     设置计算利息的日期
     * </p>
     * @param intBill 利息
     */
    private static void setCallIntDate(IntBillInfo intBill) {
        // 设置起始日
        List<IntBillDetailInfo> detailList = intBill.getDetails();
        // With no details, both min and max are empty and the bill's dates stay as calculated.
        IntBillDetailInfo detail = detailList.stream().min(Comparator.comparing(IntBillDetailInfo::getBeginDate)).orElse(null);
        if (EmptyUtil.isNoEmpty(detail)) {
            intBill.setBeginDate(detail.getBeginDate());
        }
        // 设置结束日
        detail = detailList.stream().max(Comparator.comparing(IntBillDetailInfo::getEndDate)).orElse(null);
        if (EmptyUtil.isNoEmpty(detail)) {
            intBill.setEndDate(detail.getEndDate());
        }
    }

    /**
     * For SOFR bills each rate is split in two: a clone whose rate is the base point divided by
     * Constants.ONE_HUNDRED, and the original rewritten to its normal rate from getRateList.
     * Non-SOFR bills get an empty list and their rates stay as they are.
     */
    private static List<RateExtInfo> getFloatRateList(DynamicObject bill, List<RateExtInfo> rateList) {
        List<RateExtInfo> floatRateList = new ArrayList<>(rateList.size());
        boolean isSofrRate = isSofrRate(bill);
        BigDecimal rateFloatPoint = bill.getBigDecimal("basepoint");
        if (!isSofrRate) return floatRateList;
        // 浮动利率（基点）
        rateFloatPoint = rateFloatPoint.divide(Constants.ONE_HUNDRED);
        for (RateExtInfo rateInfo : rateList) {
            RateExtInfo floatRate = RateExtInfo.clone(rateInfo);
            floatRate.setConfirmDate(rateInfo.getConfirmDate());
            floatRate.setRate(rateFloatPoint);
            floatRateList.add(floatRate);
            // 协议利率（含浮动点）
            rateInfo.setRate(rateInfo.getNormalRate());
        }
        return floatRateList;
    }

    /**
     * 是否SOFR利率
     * @param bill
     * @return
     */
    public static boolean isSofrRate(DynamicObject bill) {
        return bill.getBoolean("issofrrate");
    }

    /**
     * <p>
     *     初始化等额本息的本金
     * </p>
     * @param repayList 还款计划
     */
    private static List<PlanCallResult> initDebxPrinciple(List<PlanCallResult> repayList) {
        // Zeroes every planned principal in place and returns the same list.
        for (PlanCallResult repayPlan : repayList) {
            repayPlan.setPrinciple(BigDecimal.ZERO);
        }
        return repayList;
    }


    /**
     * <p>
     *     获取合同的利率列表
     * </p>
     * @param loanBill      贷款单据
     * @param overDate      到位日期
     */
    private static List<RateExtInfo> getRateList(DynamicObject loanBill, Date overDate) {
        // Each adjustment entry becomes a rate effective on its confirmation date. The normal rate
        // is the entry rate minus the base-point part, floored at zero: rate 5.3 with a point part
        // of 0.3 gives 5.0, and with a point part of 6 gives 0.
        Date endDate = loanBill.getDate("enddate");
        BigDecimal rateFloatPoint = loanBill.getBigDecimal("basepoint");
        // A missing base point counts as zero.
        rateFloatPoint = rateFloatPoint != null ? rateFloatPoint.divide(Constants.ONE_HUNDRED) : BigDecimal.ZERO;

        Pair<Date, BigDecimal> endRate = null;
        Map<Date, RateExtInfo> rateMap = new HashMap<>(10);
        // 获取利率计划
        DynamicObjectCollection rates = loanBill.getDynamicObjectCollection("rateadjustentry");
        for (DynamicObject rateInfo : rates) {
            RateExtInfo info = new RateExtInfo();
            Date confirmDate = rateInfo.getDate("raconfirmdate");
            Date effectDate = confirmDate;
            info.setEffectiveDate(effectDate);
            info.setConfirmDate(confirmDate);
            info.setRate(rateInfo.getBigDecimal("rarate"));
            info.setFloatRate(rateFloatPoint);
            BigDecimal rate = info.getRate().subtract(rateFloatPoint);
            rate = rate.compareTo(BigDecimal.ZERO) >= 0 ? rate : BigDecimal.ZERO;
            info.setNormalRate(rate);
            // Entries are keyed by effective date, so a later entry with the same date replaces an
            // earlier one. The returned list follows HashMap order, not date order.
            rateMap.put(effectDate, info);
            if (null == endRate) {
                endRate = Pair.of(info.getEffectiveDate(), rate);
                continue;
            }
            if (info.getEffectiveDate().compareTo(endDate) <= 0
                    && endRate.getKey().before(info.getEffectiveDate())) {
                endRate = Pair.of(info.getEffectiveDate(), rate);
            }
        }

        return new ArrayList<>(rateMap.values());
    }

    /**
     * <p>
     *     获取所有还款计划
     * </p>
     * @param loanBill 贷款单据
     * @return 还款计划
     */
    private static List<PlanCallResult> getAllRepayPlanList(DynamicObject loanBill, boolean isContainRepayBill) {
        // 获取还款计划
        List<PlanCallResult> repayPlanList = new ArrayList<>(10);
        // Each cash-flow entry becomes one repayment on its date with its amount, in entry order.
        DynamicObjectCollection colls = loanBill.getDynamicObjectCollection("capcashflowentry");
        for (DynamicObject repayPlan : colls) {
            PlanCallResult info = new PlanCallResult();
            info.setBizDate(repayPlan.getDate("capdate"));
            info.setPrinciple(repayPlan.getBigDecimal("capamount"));
            repayPlanList.add(info);
        }

        return repayPlanList;
    }

    /**
     * Amount, dates, repayment way, period, head/tail rule, prior total interest and scale come
     * from the parameters. Basis, currency, settle mode and calculation method come from the bill.
     */
    private static BizBillInfo getBizBill(DynamicObject bill, InterestCalcParam param) {
        BizBillInfo bizBill = new BizBillInfo();
        bizBill.setLoanAmount(param.getPrinciple());
        bizBill.setBeginDate(param.getBeginDate());
        bizBill.setEndDate(param.getEndDate());

        DynamicObject stagePlan = bill.getDynamicObject("stageplan");
        if (EmptyUtil.isNoEmpty(stagePlan)) {
            bizBill.setRepaySchemeId(stagePlan.getLong("id"));
        }
        DynamicObject instSettledPlan = bill.getDynamicObject("interestsettledplan");
        if (EmptyUtil.isNoEmpty(instSettledPlan)) {
            bizBill.setIntSchemeId(instSettledPlan.getLong("id"));
        }
        bizBill.setRepayWay(param.getRepayWay());
        bizBill.setBasis(BasisEnum.getEnum(bill.getString("basis")));
        bizBill.setCurrencyId(bill.getDynamicObject("currency").getLong("id"));
        bizBill.setPeriod(param.getPeriod());
        // settleintmode and intcalmethod must name enum constants, or valueOf throws.
        SettleIntModeEnum settleMode = SettleIntModeEnum.valueOf(bill.getString("settleintmode"));
        bizBill.setSettleIntMode(settleMode);
        IntCalMethodEnum intCalMethod = IntCalMethodEnum.valueOf(bill.getString("intcalmethod"));
        // SOFR float interest always uses totalcallint, whatever method the bill sets.
        bizBill.setIntCalMethod(param.isSofrFloatInt() ? IntCalMethodEnum.totalcallint : intCalMethod);
        bizBill.setHtRule(param.getIntHTRule());
        bizBill.setLastTotalInt(param.getLastTotalInt());
        bizBill.setScale(param.getScale());
        return bizBill;
    }


}
