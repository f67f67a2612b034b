/*
 * Rebuilds a loan bill's rate adjustment entries from its rate settings. A fixed rate gives one
 * row at the interest start date. A floating rate builds one segment from the bill, then produces
 * dated rows: an initial row, then rows from a cycle schedule or from changes in the reference
 * rate, each carrying a confirm (fixing) date and the reference rate on that date plus the
 * basis-point spread. The rows can then be shifted by a reset-adjust rule against a work calendar,
 * and rows whose confirm dates collide are dropped. addOrReplace keeps effect dates unique at
 * every step.
 */
package kd.tmc.mrm.common.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.common.constant.Constants;
import kd.tmc.fbp.common.enums.AdjustMethodEnum;
import kd.tmc.fbp.common.enums.InterestTypeEnum;
import kd.tmc.fbp.common.helper.MarketDataServiceHelper;
import kd.tmc.fbp.common.helper.TermHelper;
import kd.tmc.fbp.common.helper.WorkCalendarHelper;
import kd.tmc.fbp.common.util.DateUtils;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.mrm.common.bean.FloatRateCalBean;
import kd.tmc.mrm.common.bean.RateAdjustBean;
import kd.tmc.mrm.common.enums.RateAdjustCycleTypeEnum;
import kd.tmc.mrm.common.enums.RateAdjustStyleEnum;

/**
 * @desc 获取利率调整信息
 */
public class RateAdjustHelper {

    /**
     * 更新调整日期列表
     * @param loanBill
     */
    public static void updateRateAdjustList(DynamicObject loanBill){

        DynamicObjectCollection rateAdjustEntry = loanBill.getDynamicObjectCollection("rateadjustentry");
        List<RateAdjustBean> rateAdjustList = getRateAdjustList(loanBill);
        // When no list is produced (unknown rate type, or nothing generated) the existing entry
        // rows are left untouched rather than cleared.
        if(rateAdjustList == null || rateAdjustList.isEmpty()){
            return;
        }
        rateAdjustEntry.clear();
        int seq = 1;
        // Rows are written in effect-date order because the merging steps append replaced rows at
        // the end, so the list order does not follow the dates.
        rateAdjustList.sort(Comparator.comparing(RateAdjustBean::getEffectDate));
        for (RateAdjustBean rateAdjustBean : rateAdjustList) {
            DynamicObject rateAdjustEntryDo = rateAdjustEntry.addNew();
            rateAdjustEntryDo.set("seq",seq++);
            rateAdjustEntryDo.set("raconfirmdate", rateAdjustBean.getConfirmDate());
            rateAdjustEntryDo.set("rarate", rateAdjustBean.getYearRate());
            rateAdjustEntryDo.set("ramodifydate", rateAdjustBean.getModifyDate());
        }
    }

    /**
     * 获取利率调整日期列表
     * @param loanbill
     * @return
     */
    private static List<RateAdjustBean> getRateAdjustList(DynamicObject loanbill) {

        // 获取实际起息日
        List<RateAdjustBean> rateAdjustBeanList = null;
        Date actStartIntDate = loanbill.getDate("interestdate");
        String interestType = loanbill.getString("ratetype");
        // A rate type matching neither FLOAT nor FIXED leaves the list null, which the caller
        // treats as "keep current rows".
        if(InterestTypeEnum.FLOAT.getValue().equals(interestType)){
            rateAdjustBeanList = adjustRateByFloatRate(loanbill, actStartIntDate);
        } else if(InterestTypeEnum.FIXED.getValue().equals(interestType)){
            rateAdjustBeanList = adjustRateByFixedRate(loanbill, actStartIntDate);
        }
        return rateAdjustBeanList;
    }

    /**
     * 调整浮动利率
     * @param loanbill
     * @param actStartIntDate  实际起息日
     * @return
     */
    private static List<RateAdjustBean> adjustRateByFloatRate(DynamicObject loanbill, Date actStartIntDate) {

        List<RateAdjustBean> rateAdjustBeanList = new ArrayList<>(10);
        int rateResetDays = loanbill.getInt("rateresetdays");
        // 浮动利率业务分段集合
        List<FloatRateCalBean> floatRateBizSegmBeans = new ArrayList<>(4);
        // Fills the list with exactly one segment built from the bill's own fields; the sort below
        // only matters if more segments are added.
        dealFloatRateAdjustList(floatRateBizSegmBeans, loanbill, actStartIntDate, rateResetDays);

        floatRateBizSegmBeans.sort(Comparator.comparing(FloatRateCalBean::getStartDate));
        List<RateAdjustBean> rateAdjustBeans;
        for(FloatRateCalBean floatRateSegBean : floatRateBizSegmBeans){
            rateAdjustBeans = dealRowAdjustRate(floatRateSegBean, rateResetDays,loanbill);
            for (RateAdjustBean rateAdjustBean : rateAdjustBeans) {
                // A later segment's row with the same effect date replaces an earlier one.
                addOrReplace(rateAdjustBeanList,rateAdjustBean);
            }
        }
        return rateAdjustBeanList;
    }
    /**
     * 处理一行利率调整日期集合
     * @param floatRateSegBean 浮动利率计算参数
     * @param rateResetDays 重设定息日
     * @return
     */
    private static List<RateAdjustBean> dealRowAdjustRate(
            FloatRateCalBean floatRateSegBean, int rateResetDays, DynamicObject loanBill) {

        Date effectBeginDate = floatRateSegBean.getStartDate();
        Date endDate = floatRateSegBean.getEndDate();
        Date beginConfirmDate = floatRateSegBean.getConfirmDate();
        // The last fixing date of the segment lies rateResetDays days before its end date,
        // matching the fixing offset used for every row.
        Date endConfirmDate = DateUtils.getLastDay(endDate, rateResetDays);

        // 根据定息开始日期前7天至结束日期，查询参考利率表中的利率值
        Map<Date,BigDecimal> rateDatas = MarketDataServiceHelper.referRate(
                floatRateSegBean.getRefrateNum(), DateUtils.getLastDay(beginConfirmDate, 7),endDate);
        // An empty reference-rate window is a business error: no row can be priced without it.
        if(EmptyUtil.isEmpty(rateDatas)){
            throw new KDBizException(ResManager.loadKDString("请维护基础资料应用下的参考利率数据。","RateAdjustHelper_0","tmc-mrm-common"));
        }
        String rateAdjustStyle = floatRateSegBean.getRateAdjustStyle();

        // 基点值,转成百分比值
        BigDecimal rateFloatPoint = floatRateSegBean.getRateBasePoint();
        // Spread is stored in basis points and divided by 100 to give a percentage rate at six
        // decimals; basepoint 50 gives 0.500000, so a reference rate of 3.45 yields 3.95.
        BigDecimal rateFloat = rateFloatPoint.divide(Constants.ONE_HUNDRED, 6, RoundingMode.HALF_UP);
        // 当前业务分段有效年利率
        BigDecimal firstEffectYearRate = getEffectYearRate(rateDatas,beginConfirmDate, rateFloat);
        if(EmptyUtil.isEmpty(firstEffectYearRate)){
            throw new KDBizException(ResManager.loadKDString("请维护基础资料应用下的参考利率数据。","RateAdjustHelper_0","tmc-mrm-common"));
        }
        List<RateAdjustBean> rateAdjustBeanList = new ArrayList<>(16);
        Date adjustDate = floatRateSegBean.getFirstAdjustDate();
        // 设置初始值
        if(!RateAdjustStyleEnum.isCycle(rateAdjustStyle) || (RateAdjustStyleEnum.isCycle(rateAdjustStyle) && adjustDate.compareTo(effectBeginDate)>=0)) {
            addOrReplace(rateAdjustBeanList,new RateAdjustBean(effectBeginDate, beginConfirmDate, firstEffectYearRate));
        }
        if(RateAdjustStyleEnum.isDeadline(rateAdjustStyle)){
            // The deadline branch reads the first row of the list, which the initial row above
            // always provides for non-cycle styles.
            dealRowAdjustRateByDeadline(rateAdjustBeanList, rateResetDays, beginConfirmDate, endConfirmDate, rateDatas, rateFloat);
        } else if (RateAdjustStyleEnum.isCycle(rateAdjustStyle)){
            dealRowAdjustRateByCycle(rateAdjustBeanList, floatRateSegBean,
                    rateResetDays, loanBill,endDate, rateDatas,rateFloat);
        }

        //根据重定设息规则调整的规则 对每一条调整进行重定设息设置，产生的设息日相同进行过滤
        return updateEffectDateByRateResetAdjustRule(loanBill, rateDatas, rateFloat, rateAdjustBeanList);
    }

    /**
     * 根据重定设息规则调整的规则调整生效日期， 重定设息日相同的进行过滤 ，过滤后调整日相同的，不生成返回明细
     *          都按照一定的方法调整，就可能会重定设息日相同，利率明细表记录重复名的
     * @param loanBill
     * @param rateDatas 参考利率map
     * @param rateAdjustList 利率调整日
     * @return
     */
    private static List<RateAdjustBean> updateEffectDateByRateResetAdjustRule(DynamicObject loanBill, Map<Date,BigDecimal> rateDatas, BigDecimal rateFloat,
                                                                              List<RateAdjustBean> rateAdjustList) {
        String rateResetRule = loanBill.getString("rateresetadjustrule");
        // A blank rule or no_adjust keeps the rows exactly as generated, with their unadjusted
        // confirm dates.
        if(EmptyUtil.isBlank(rateResetRule) || AdjustMethodEnum.no_adjust.getValue().equals(rateResetRule)){
            return rateAdjustList;
        }
        DynamicObjectCollection workCalendars = loanBill.getDynamicObjectCollection("workcalendar");
        if(EmptyUtil.isEmpty(workCalendars)){
            return rateAdjustList;
        }
        boolean isSofr = loanBill.getBoolean("issofrrate");
        int rateResetDays = loanBill.getInt("rateresetdays");
        // valueOf requires the stored rule to match an enum constant name exactly; any other text
        // throws IllegalArgumentException.
        AdjustMethodEnum adjustMethod = AdjustMethodEnum.valueOf(rateResetRule);

        Date effectDate,confirmDate;
        //用于保存产生过的重定设息日，方便添加时判断
        List<Date> list = new ArrayList<>(rateAdjustList.size());
        for (Iterator<RateAdjustBean> iterator = rateAdjustList.iterator(); iterator.hasNext(); ) {
            RateAdjustBean rateAdjustBean = iterator.next();
            effectDate = rateAdjustBean.getEffectDate();
            // SOFR loans with a positive offset count working days back from the effect date. All
            // others go back calendar days and then move the result onto a settlement day
            // according to the adjust method.
            if(isSofr && rateResetDays > 0){
                confirmDate = getConfirmDateByRateRestDays(workCalendars, rateResetDays, effectDate);
            } else {
                confirmDate = DateUtils.getLastDay(effectDate, rateResetDays);
                confirmDate = TermHelper.callAdjustSettleDate(workCalendars, confirmDate, adjustMethod);
            }
            //如果在设息日集合中已经存在，不生成该条记录
            if(list.contains(confirmDate)){
                iterator.remove();
            } else {
                list.add(confirmDate);
                rateAdjustBean.setConfirmDate(confirmDate);
                rateAdjustBean.setYearRate(getEffectYearRate(rateDatas,confirmDate, rateFloat));
            }
        }

        return rateAdjustList;
    }

    /**
     * Steps back one day at a time from the given date and counts only working days, so the date
     * itself never counts. With 2 reset days, a Monday and a Saturday/Sunday weekend, Friday
     * counts one and Thursday two, giving Thursday. A count of zero or less returns the input
     * unchanged.
     */
    public static Date getConfirmDateByRateRestDays(DynamicObjectCollection workCalendars, int rateResetDays, Date confirmDate) {

        int resetDays = rateResetDays;
        while(resetDays > 0){
            confirmDate = DateUtils.getLastDay(confirmDate,1);
            if(WorkCalendarHelper.isWorkDay(workCalendars, confirmDate)){
                --resetDays;
            }
        }
        return confirmDate;
    }

    /**
     * 有就覆盖
     * @param rateAdjustBeanList
     * @param needAddObj
     */
    private static void addOrReplace(List<RateAdjustBean> rateAdjustBeanList, RateAdjustBean needAddObj) {

        // Every existing row whose effect date is equal to the new row's to the millisecond is
        // removed, and the new row is appended at the end. This keeps effect dates unique in the
        // list but does not keep it sorted.
        if(EmptyUtil.isNoEmpty(rateAdjustBeanList)){
            List<RateAdjustBean> theSameRateAdjusts = rateAdjustBeanList.stream()
                    .filter(o -> o.getEffectDate().compareTo(needAddObj.getEffectDate()) == 0)
                    .collect(Collectors.toList());
            if(EmptyUtil.isNoEmpty(theSameRateAdjusts)){
                rateAdjustBeanList.removeAll(theSameRateAdjusts);
            }
        }
        rateAdjustBeanList.add(needAddObj);
    }


    /**
     * 按周期调整利率
     * @param rateAdjustBeanList
     * @param floatRateSegBean
     */
    private static void dealRowAdjustRateByCycle(List<RateAdjustBean> rateAdjustBeanList,
                                                 FloatRateCalBean floatRateSegBean,
                                                 int rateResetDays,
                                                 DynamicObject loanBill,
                                                 Date endDate,
                                                 Map<Date,BigDecimal> rateDatas,
                                                 BigDecimal rateFloat) {

        Date rateAdjustDate = floatRateSegBean.getFirstAdjustDate();
        String rateAdjustCycleType = floatRateSegBean.getRateAdjustType();
        int rateAdjustCycle = floatRateSegBean.getRateAdjustCycle();

        // The schedule starts at the bill's first adjust date, not at the segment start, and
        // includes the end date when a step lands on it.
        List<Date> cycleDateList = getCycleDateList(rateAdjustDate,endDate,rateAdjustCycleType,rateAdjustCycle);
        if(EmptyUtil.isEmpty(cycleDateList)){
            return;
        }
        BigDecimal confirmCurrRate;
        Date confirmDate;
        for(Date effectDate : cycleDateList){
            // Each cycle date is fixed rateResetDays days earlier: with 2 reset days, an effect on
            // day 15 is fixed on day 13 and priced at the latest reference rate on or before day
            // 13.
            confirmDate = DateUtils.getLastDay(effectDate, rateResetDays);
            confirmCurrRate = getEffectYearRate(rateDatas,confirmDate, rateFloat);
            addOrReplace(rateAdjustBeanList,new RateAdjustBean(effectDate, confirmDate,confirmCurrRate));
        }

    }

    /**
     * 根据开始日期、结束日期得到利率调整的周期日期
     * @param beginDate 开始日
     * @param endDate  结束日期
     * @param rateAdjustCycleType 利率调整周期类型
     * @param rateAdjustCycle 利率调整周期
     * @return 周期日期
     */
    public static List<Date> getCycleDateList(Date beginDate, Date endDate, String rateAdjustCycleType, int rateAdjustCycle) {

        // A start after the end gives no dates, while equal dates give a one-element list.
        if (beginDate.after(endDate)){
            return Collections.emptyList();
        }

        RateAdjustCycleTypeEnum cycleTypeEnum = RateAdjustCycleTypeEnum.getByValue(rateAdjustCycleType);
        // An unrecognised cycle type or an empty cycle length falls back to a single adjustment on
        // the start date.
        if(cycleTypeEnum == null || EmptyUtil.isEmpty(rateAdjustCycle)){
            return Collections.singletonList(beginDate);
        }
        switch (cycleTypeEnum) {
            case D:
                return getDayCycList(beginDate, endDate,rateAdjustCycle);
            case W:
                return getWeekCycList(beginDate, endDate,rateAdjustCycle);
            case M:
                return getMonthCycList(beginDate, endDate, rateAdjustCycle);
            default:
                return Collections.singletonList(beginDate);
        }

    }

    public static List<Date> getMonthCycList(Date startDate, Date endDate, int monthCycle) {

        List<Date> cycleDateList = new ArrayList<>(10);
        // The date of month is remembered from the start so that clamping in short months does not
        // carry forward. Starting on day 31 with a 1-month cycle, February becomes day 28 or 29,
        // and March goes back to day 31 because the stored 31 fits there.
        if(EmptyUtil.isEmpty(monthCycle)){
            return cycleDateList;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        int dateNum = cal.get(Calendar.DATE);
        while(startDate.compareTo(endDate) <= 0){
            cycleDateList.add(startDate);
            cal.add(Calendar.MONTH,monthCycle);
            int actualMaximum = cal.getActualMaximum(Calendar.DATE);
            if(actualMaximum < dateNum) {
                cal.set(Calendar.DATE, actualMaximum);
            } else {
                cal.set(Calendar.DATE, dateNum);
            }
            startDate = cal.getTime();
        }
        return cycleDateList;
    }

    private static List<Date> getWeekCycList(Date startDate, Date endDate, int weekCycle) {

        List<Date> cycleDateList = new ArrayList<>(10);
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        while(startDate.compareTo(endDate) <= 0){
            cycleDateList.add(startDate);
            // Calendar is lenient by default, so a week-of-month value past the month's end rolls
            // into following months. Each step moves weekCycle weeks on the same weekday, so a
            // cycle of 2 gives dates 14 days apart.
            cal.set(Calendar.WEEK_OF_MONTH, cal.get(Calendar.WEEK_OF_MONTH) + weekCycle);
            startDate = cal.getTime();
        }
        return cycleDateList;
    }

    private static List<Date> getDayCycList(Date startDate, Date endDate, int dayCycle) {

        List<Date> cycleDateList = new ArrayList<>(10);
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        while(startDate.compareTo(endDate) <= 0){
            cycleDateList.add(startDate);
            // Adds dayCycle calendar days per step; the end date is included when a step lands
            // exactly on it.
            cal.add(Calendar.DATE, dayCycle);
            startDate = cal.getTime();
        }
        return cycleDateList;
    }

    /**
     * 处理期限利率调整
     * @param rateAdjustBeanList 利率调整列表
     * @param rateResetDays 重置天数
     * @param beginConfirmDate 利率定息开始日期
     */
    private static void dealRowAdjustRateByDeadline(List<RateAdjustBean> rateAdjustBeanList,
                                                    int rateResetDays,
                                                    Date beginConfirmDate,
                                                    Date endConfirmDate,
                                                    Map<Date,BigDecimal> rateDatas,
                                                    BigDecimal rateFloat) {
        // 取参考利率表中在区间(beginConfirmDate, endConfirmDate)内的记录，
        // 基准利率与上一利率不一致时生成一条调整记录
        Map<Date, BigDecimal> deadLineRates = new TreeMap<>(Date::compareTo);
        // Both bounds are exclusive: the segment's first fixing is already covered by the initial
        // row, and fixings on or after the last fixing date produce no row. The TreeMap orders the
        // kept fixings by date.
        for (Map.Entry<Date, BigDecimal> entry : rateDatas.entrySet()) {
            Date key = entry.getKey();
            if(key.compareTo(beginConfirmDate) > 0 && key.compareTo(endConfirmDate) < 0){
                deadLineRates.put(key, entry.getValue());
            }
        }
        if(EmptyUtil.isEmpty(deadLineRates)){
            return;
        }
        // 第一基准利率的差
        BigDecimal tempRate = rateAdjustBeanList.get(0).getYearRate().subtract(rateFloat);
        Date confirmDate;
        Date effectDate;
        for(Map.Entry<Date, BigDecimal> entry : deadLineRates.entrySet()){
            // Only a change in the reference value creates a row. With spread 0.5, a start of 3.45
            // and fixings 3.45, 3.50, 3.50, only the first 3.50 yields a row, at 4.00, effective
            // rateResetDays days after that fixing.
            if(entry.getValue().compareTo(tempRate) != 0){
                tempRate = entry.getValue();
                confirmDate = entry.getKey();
                effectDate = DateUtils.getNextDay(confirmDate,rateResetDays);
                addOrReplace(rateAdjustBeanList,new RateAdjustBean(effectDate,confirmDate,tempRate.add(rateFloat)));
            }
        }

    }
    /**
     * 查询参考利率
     * @param refRates  参考利率
     * @param effectRate 生效日期
     * @param rateFloatPoint 利率浮动点
     * @return 实际参考利率
     */
    private static BigDecimal getEffectYearRate(Map<Date,BigDecimal> refRates,
                                                Date effectRate,
                                                BigDecimal rateFloatPoint){

        AtomicReference<BigDecimal> rate = new AtomicReference<>(BigDecimal.ZERO);
        // Picks the latest reference date on or before the given date, so a day without a
        // published value uses the most recent earlier one. When no date qualifies the result is
        // plain zero, without the spread.
        refRates.entrySet().stream()
                .filter(o -> o.getKey().compareTo(effectRate) <= 0)
                .max(Comparator.comparing(Map.Entry::getKey))
                .ifPresent(o -> rate.set(o.getValue().add(rateFloatPoint)));
        return rate.get();
    }


    /**
     * 采用浮动利率方式时的业务分段
     * @param floatRateBizSegmBeans 浮动利率业务分段
     * @param bill         贷款单
     * @param beginDate          开始日期
     * @param rateResetDays   重设息日
     */
    private static void dealFloatRateAdjustList(List<FloatRateCalBean> floatRateBizSegmBeans,
                                                DynamicObject bill,
                                                Date beginDate,
                                                int rateResetDays) {

        // The segment is always given the cycle style here, whatever the bill holds, so rows built
        // through this path follow the cycle branch.
        String rateAdjustStyle = RateAdjustStyleEnum.CYCLE.getValue();
        Date endDate = bill.getDate("enddate");
        Date rateAdjustDate = bill.getDate("rateadjustdate");
        FloatRateCalBean floatRate = new FloatRateCalBean();
        // The first fixing date lies rateResetDays days before the interest start, the same offset
        // applied to later rows.
        floatRate.setConfirmDate(DateUtils.getLastDay(beginDate, rateResetDays));
        floatRate.setStartDate(beginDate);
        floatRate.setEndDate(endDate);
        // The bill must carry a reference rate object; its number selects the market-data series
        // queried later.
        floatRate.setRefrateNum(bill.getDynamicObject("referencerate").getString("number"));
        floatRate.setRateAdjustStyle(rateAdjustStyle);
        floatRate.setFirstAdjustDate(rateAdjustDate);
        floatRate.setFirstAdjust(true);
        floatRate.setRateAdjustType(bill.getString("rateadjustcycletype"));
        floatRate.setRateAdjustCycle(bill.getInt("rateadjustcycle"));
        floatRate.setRateBasePoint(bill.getBigDecimal("basepoint"));
        floatRateBizSegmBeans.add(floatRate);
    }

    /**
     * 采用固定利率方式时，只有一行调整利率
     * @param loanbill
     * @return
     */
    private static List<RateAdjustBean> adjustRateByFixedRate(DynamicObject loanbill, Date actStartIntDate) {
        List<RateAdjustBean> rateAdjustBeanList = new ArrayList<>(10);
        // Effect and confirm dates are both the interest start date, and the rate is taken
        // directly from fixrate with no spread or reset offset.
        addOrReplace(rateAdjustBeanList,new RateAdjustBean(
                actStartIntDate,
                actStartIntDate,
                loanbill.getBigDecimal("fixrate")));
        return rateAdjustBeanList;
    }

}
