/*
 * Works out the interest plan of a deposit bill and writes it back into the bill's interest
 * cash-flow entries. calIntPlan builds an IntBillInfo first and then hands it to finBillWriteBack.
 * A fixed-rate bill yields one segment at its fixrate. Any other bill yields segments cut at the
 * effective dates of its reference rate, with the basepoint spread added to each rate. Both paths
 * take their dates from reCalBeginEndDate and the year length from the bill's basis, and the
 * segment amounts are summed into the bill total.
 */
package kd.tmc.mrm.common.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.orm.util.CollectionUtils;
import kd.tmc.fbp.common.constant.Constants;
import kd.tmc.fbp.common.enums.BasisEnum;
import kd.tmc.fbp.common.enums.InterestTypeEnum;
import kd.tmc.fbp.common.helper.MarketDataServiceHelper;
import kd.tmc.fbp.common.helper.TermHelper;
import kd.tmc.fbp.common.model.interest.IntBillDetailInfo;
import kd.tmc.fbp.common.model.interest.IntBillInfo;
import kd.tmc.fbp.common.model.interest.RateInfo;
import kd.tmc.fbp.common.util.DateUtils;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.fbp.service.inst.helper.IntSegmentHelper;

import org.apache.commons.lang3.tuple.Triple;

/**
 * 存款单帮助类
 *
 */
public class DepositHelper {

    /**
     * 计算存款计划的利息明细计划
     *
     * @param bill 存单
     */
    public static void calIntPlan(DynamicObject bill) {
        // The bill is only read while the plan is built; finBillWriteBack then takes the total and
        // the segments from the result.
        IntBillInfo intBillInfo = buildIntBillInfo(bill);
        finBillWriteBack(intBillInfo, bill);
    }

    public static IntBillInfo buildIntBillInfo(DynamicObject bill) {
        Date startIntDate = bill.getDate("interestdate");
        Date endIntDate = bill.getDate("enddate");
        String rateType = bill.getString("ratetype");
        IntBillInfo intBillInfo;
        // Any ratetype other than the fixed value, null included, goes down the floating path.
        if (InterestTypeEnum.FIXED.getValue().equals(rateType)) {
            intBillInfo = buildFixDepositIntBillInfo(bill, startIntDate);
        } else {
            intBillInfo = buildFloatDepositIntBillInfo(bill, startIntDate, endIntDate);
        }
        //设置利息总和
        if (EmptyUtil.isNoEmpty(intBillInfo.getDetails())) {
            // The list is non-empty here, so the reduce always has a sum to set.
            intBillInfo.getDetails().stream().map(IntBillDetailInfo::getAmount).reduce(BigDecimal::add).ifPresent(intBillInfo::setAmount);
        }
        return intBillInfo;
    }


    /**
     * 构建定存计息账单
     */
    private static IntBillInfo buildFixDepositIntBillInfo(DynamicObject finBill, Date beginDate) {
        IntBillInfo intBillInfo = new IntBillInfo();
        RoundingMode roundMode = RoundingMode.HALF_UP;
        //兑期日计到兑期前一天，计头不计尾
        int yearDay = TermHelper.getBasis_YearDay(1, BasisEnum.getEnum(finBill.getString("basis")));
        Date expireDate = finBill.getDate("enddate");
        // Left is the interest start, middle is the end already moved back one day, and right is
        // the day count that the single segment uses.
        Triple<Date, Date, Integer> dateTriple = reCalBeginEndDate(beginDate, expireDate);
        intBillInfo.setBizDate(dateTriple.getLeft());
        intBillInfo.setBeginDate(dateTriple.getLeft());
        Date endDate = dateTriple.getMiddle();
        intBillInfo.setEndDate(endDate);
        List<IntBillDetailInfo> detailInfos = new ArrayList<>(2);
        // A fixed deposit gets exactly one segment covering the whole term at the bill's fixrate.
        detailInfos.add(buildSingleIntBillDetailInfo(finBill, dateTriple, yearDay, roundMode));
        intBillInfo.setDetails(detailInfos);
        return intBillInfo;
    }

    /**
     * 构建浮存计息账单
     *
     * @param beginDate  起息日
     * @param endIntDate 期末计息日
     * @return 浮存的利息区间
     */
    private static IntBillInfo buildFloatDepositIntBillInfo(DynamicObject finBill, Date beginDate, Date endIntDate) {
        IntBillInfo intBillInfo = new IntBillInfo();
        Date endDate = finBill.getDate("enddate");
        Triple<Date, Date, Integer> dateTriple = reCalBeginEndDate(beginDate, endDate);
        //兑期日计到兑期前一天，计头不计尾
        RoundingMode roundMode = RoundingMode.HALF_UP;
        int yearDay = TermHelper.getBasis_YearDay(1, BasisEnum.getEnum(finBill.getString("basis")));
        intBillInfo.setBizDate(dateTriple.getLeft());
        intBillInfo.setBeginDate(dateTriple.getLeft());
        intBillInfo.setEndDate(dateTriple.getMiddle());
        List<IntBillDetailInfo> intBillDetailInfos = buildFixFloatIntBillDetailInfo(finBill, dateTriple, yearDay, roundMode);
        intBillInfo.setDetails(intBillDetailInfos);
        return intBillInfo;
    }

    /**
     * 构建市场参考利率的利息区间
     */
    public static List<IntBillDetailInfo> buildFixFloatIntBillDetailInfo(DynamicObject finBill, Triple<Date, Date, Integer> dateTriple, int yearDay, RoundingMode roundMode) {
        // A missing referencerate object and a missing number both become an empty string, which
        // means no segments rather than an error.
        String referRateNumber = Optional.ofNullable(finBill.getDynamicObject("referencerate")).map(r -> r.getString("number")).orElse("");
        if (EmptyUtil.isEmpty(referRateNumber)) {
            return Collections.emptyList();
        }
        // The reference rates fetched from market data are keyed by effective date over the
        // recalculated start and end.
        Map<Date, BigDecimal> rateDateVal = MarketDataServiceHelper.referRate(referRateNumber, dateTriple.getLeft(), dateTriple.getMiddle());
        if (CollectionUtils.isEmpty(rateDateVal)) {
            // When the rate number is known but there is no market data for the range, the call
            // fails instead of producing zero interest.
            throw refferRateNotExistException();
        }
        BigDecimal rateFloatPoint = finBill.getBigDecimal("basepoint");
        // basepoint is divided by 100 at 6 decimals before being added to each reference rate, so
        // a rate of 3.45 with basepoint 25 becomes 3.70.
        BigDecimal rateFloat = rateFloatPoint.divide(Constants.ONE_HUNDRED, 6, RoundingMode.HALF_UP);
        Set<RateInfo> rateSet = new HashSet<>(rateDateVal.size());
        for (Map.Entry<Date, BigDecimal> entry : rateDateVal.entrySet()) {
            RateInfo info = new RateInfo();
            info.setEffectiveDate(entry.getKey());
            info.setRate(entry.getValue().add(rateFloat));
            rateSet.add(info);
        }
        //市场参考利率
        List<IntBillDetailInfo> intDetailInfo = getSubRate(rateSet, dateTriple.getLeft(), dateTriple.getMiddle());
        BigDecimal amount = finBill.getBigDecimal("amount");
        intDetailInfo.forEach(r -> {
            r.setBasisDay(yearDay);
            r.setPrinciple(amount);
            // Interest is amount × rate × days / (yearDay × 100) at 6 decimals. For example,
            // 1,000,000 × 3.70 × 30 / (360 × 100) gives 3083.333333.
            r.setAmount(amount.multiply(r.getRate()).multiply(BigDecimal.valueOf(r.getDays())).divide(BigDecimal.valueOf(yearDay).multiply(Constants.ONE_HUNDRED), 6, roundMode));
        });
        return intDetailInfo;
    }

    /**
     * 按开始时间与结束时间获取所查日期段匹配的利率
     *
     * @param rateList  利率模板
     * @param beginDate 开始时间
     * @param endDate   结束时间
     * @return 时间段及利率集合
     */
    public static List<IntBillDetailInfo> getSubRate(Set<RateInfo> rateList, Date beginDate, Date endDate) {
        List<IntBillDetailInfo> detailList = IntSegmentHelper.getSubRate(rateList, beginDate, endDate);
        // Both the splitting into rate segments and the ordering pass are delegated, and endDate
        // is passed to the ordering pass as well.
        return IntSegmentHelper.orderAGenEndDateAndDays(detailList, endDate);
    }

    /**
     * 参考利率不存在的异常
     */
    public static KDBizException refferRateNotExistException() {
        // The exception is returned rather than thrown, so the caller decides where to throw it;
        // the text comes from resource key DepositHelper_1 in tmc-mrm-common.
        return new KDBizException(ResManager.loadKDString("请维护基础资料应用下的参考利率数据。", "DepositHelper_1", "tmc-mrm-common"));
    }

    /**
     * 重新计算起止日期
     */
    private static Triple<Date, Date, Integer> reCalBeginEndDate(Date startDate, Date endDate) {
        //兑期日计到兑期前一天，计头不计尾
        endDate = DateUtils.getLastDay(endDate, 1);
        // The day count runs from the start to the shifted end date, so the maturity day itself
        // earns no interest.
        return Triple.of(startDate, endDate, DateUtils.getDiffDays(startDate, endDate));
    }

    /**
     * 生成单个区间详情数据
     *
     * @param dateTriple 起止日期及天数
     * @param yearDay    年天数
     * @param roundMode  舍入模式
     */
    public static IntBillDetailInfo buildSingleIntBillDetailInfo(DynamicObject finBill, Triple<Date, Date, Integer> dateTriple, int yearDay, RoundingMode roundMode) {
        IntBillDetailInfo detailInfo = new IntBillDetailInfo();
        detailInfo.setBeginDate(dateTriple.getLeft());
        detailInfo.setEndDate(dateTriple.getMiddle());
        detailInfo.setDays(dateTriple.getRight());
        detailInfo.setBasisDay(yearDay);
        //本金
        BigDecimal amount = finBill.getBigDecimal("amount");
        detailInfo.setPrinciple(amount);
        //利率
        BigDecimal useInt = finBill.getBigDecimal("fixrate");
        detailInfo.setRate(useInt);
        //利息
        BigDecimal rateAmount = amount.multiply(useInt.divide(Constants.ONE_HUNDRED, 6, roundMode))
                .multiply(BigDecimal.valueOf(dateTriple.getRight().intValue())).divide(BigDecimal.valueOf(yearDay), 6, roundMode);
        // Here the rate is scaled to a fraction at 6 decimals before multiplying, unlike the
        // floating path. For example, 1,000,000 × 0.0275 × 90 / 365 gives 6780.821918.
        detailInfo.setAmount(rateAmount);
        return detailInfo;
    }


    /**
     * The write-back replaces the cash-flow plan instead of merging into it, which makes repeated
     * calls idempotent for the same inputs.
     */
    private static void finBillWriteBack(IntBillInfo intBillInfo, DynamicObject finBill) {
        String basis = finBill.getString("basis");
        int yearDay = TermHelper.getBasis_YearDay(1, BasisEnum.getEnum(basis));
        DynamicObjectCollection interestEntryDC = finBill.getDynamicObjectCollection("incashflowtentry");
        // Without this clear, each recalculation would append another interest row.
        interestEntryDC.clear();
        DynamicObject interestEntryDO = interestEntryDC.addNew();
        BigDecimal interestAmount = intBillInfo.getAmount();
        interestEntryDO.set("seq", 1);
        // The single interest row is dated at the bill's original enddate, not at the shifted end
        // used for counting days.
        interestEntryDO.set("indate", finBill.get("enddate"));
        interestEntryDO.set("inamount", interestAmount);

        List<IntBillDetailInfo> details = intBillInfo.getDetails();
        DynamicObjectCollection interestSubEntryDC = interestEntryDO.getDynamicObjectCollection("incashflowtsubentry");
        // When the entry has no sub-entry collection, the total is still written but no segment
        // rows are.
        if (interestSubEntryDC != null) {
            interestSubEntryDC.clear();
            for (IntBillDetailInfo detail : details) {
                Date beginDate = detail.getBeginDate();
                Date endDate = detail.getEndDate();
                int days = detail.getDays();
                BigDecimal principle = detail.getPrinciple();
                BigDecimal yearRate = detail.getRate();
                BigDecimal rateAmount = detail.getAmount();
                DynamicObject interestSubEntryDO = interestSubEntryDC.addNew();
                interestSubEntryDO.set("seq", detail.getSeq());
                interestSubEntryDO.set("intereststartdate", beginDate);
                interestSubEntryDO.set("interestenddate", endDate);
                interestSubEntryDO.set("interestdates", days);
                interestSubEntryDO.set("interestbalance", principle);
                interestSubEntryDO.set("interestrate", yearRate);
                // interestdays holds the year length of the basis, while interestdates holds the
                // segment's own day count.
                interestSubEntryDO.set("interestdays", yearDay);
                interestSubEntryDO.set("interestamount", rateAmount);
            }
        }
    }
}
