/*
 * Carries the inputs of an interest calculation: repayment plan, rate lists, period dates,
 * principal, period number, repayment way, head-tail rule, result scale, prepaid-interest and SOFR
 * flags, and the previous cumulative interest. Every setter returns the same instance so values
 * can be set by chaining, and build fills the nine core values in one call. clone produces a
 * separate holder whose fields point to the same lists, dates and numbers. A copy can then be
 * changed field by field without touching the original's fields.
 */
package kd.tmc.mrm.common.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import kd.tmc.fbp.common.enums.IntHTRuleEnum;
import kd.tmc.fbp.common.enums.RepaymentWayEnum;
import kd.tmc.fbp.common.model.interest.PlanCallResult;
import kd.tmc.mrm.common.enums.RateExtInfo;

/**
 * @description: 利息计算入参对象
 */
public class InterestCalcParam implements Cloneable {

    /* 还本计划数据 */
    private List<PlanCallResult> repayPlanList;

    /* 利率数据 */
    private List<RateExtInfo> rateList;

    /* 开始日期 */
    private Date beginDate;

    /* 结束日期 */
    private Date endDate;

    /* 本金 */
	private BigDecimal principle;

    /* 期数 */
    private int period = 0;

    /* 还款方式 */
	private RepaymentWayEnum repayWay;

    /* 计息头尾规则 */
	private IntHTRuleEnum intHTRule;

    /* 结果转换精度 */
    private Integer scale;

    /* 是否预收息 */
	private boolean isPreInt = false;

    /* 波动利率 */
    private List<RateExtInfo> floatRateList;

    /* 是否使用sofr浮动计息 */
    private boolean isSofrFloatInt = false;

    /* 上期累计利息 */
    private BigDecimal lastTotalInt;

    /**
     * Sets only the nine listed values. scale, floatRateList and lastTotalInt stay null and the
     * SOFR flag stays false until they are set separately.
     */
    public static InterestCalcParam build(List<PlanCallResult> repayPlanList, List<RateExtInfo> rateList, Date beginDate,
                                          Date endDate, BigDecimal principle, int period, RepaymentWayEnum repayWay,
                                          IntHTRuleEnum intHTRule, boolean isPreInt) {
        return new InterestCalcParam().setRepayPlanList(repayPlanList)
                .setRateList(rateList)
                .setBeginDate(beginDate)
                .setEndDate(endDate)
                .setPrinciple(principle)
                .setRepayWay(repayWay)
                .setPeriod(period)
                .setIntHTRule(intHTRule)
                .setPreInt(isPreInt);
    }

    public List<PlanCallResult> getRepayPlanList() {
        return repayPlanList;
    }

    /**
     * Stored as given, without copying, so later changes to the caller's list show through the
     * getter.
     */
    public InterestCalcParam setRepayPlanList(List<PlanCallResult> repayPlanList) {
        this.repayPlanList = repayPlanList;
        return this;
    }

    public List<RateExtInfo> getRateList() {
        return rateList;
    }

    public InterestCalcParam setRateList(List<RateExtInfo> rateList) {
        this.rateList = rateList;
        return this;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public InterestCalcParam setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
        return this;
    }

    public Date getEndDate() {
        return endDate;
    }

    public InterestCalcParam setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public BigDecimal getPrinciple() {
        return principle;
    }

    public InterestCalcParam setPrinciple(BigDecimal principle) {
        this.principle = principle;
        return this;
    }

    /**
     * Defaults to 0, but build always sets it, so a 0 here cannot be told apart from a period
     * never supplied.
     */
    public int getPeriod() {
        return period;
    }

    public InterestCalcParam setPeriod(int period) {
        this.period = period;
        return this;
    }

    public RepaymentWayEnum getRepayWay() {
        return repayWay;
    }

    public InterestCalcParam setRepayWay(RepaymentWayEnum repayWay) {
        this.repayWay = repayWay;
        return this;
    }

    public IntHTRuleEnum getIntHTRule() {
        return intHTRule;
    }

    public InterestCalcParam setIntHTRule(IntHTRuleEnum intHTRule) {
        this.intHTRule = intHTRule;
        return this;
    }

    /**
     * Null when no scale was set, so any caller that unboxes it must handle that case.
     */
    public Integer getScale() {
        return scale;
    }

    public InterestCalcParam setScale(Integer scale) {
        this.scale = scale;
        return this;
    }

    /**
     * False unless set, as is the SOFR flag.
     */
    public boolean isPreInt() {
        return isPreInt;
    }

    public InterestCalcParam setPreInt(boolean preInt) {
        isPreInt = preInt;
        return this;
    }

    public List<RateExtInfo> getFloatRateList() {
        return floatRateList;
    }

    public InterestCalcParam setFloatRateList(List<RateExtInfo> floatRateList) {
        this.floatRateList = floatRateList;
        return this;
    }

    public boolean isSofrFloatInt() {
        return isSofrFloatInt;
    }

    public InterestCalcParam setSofrFloatInt(boolean sofrFloatInt) {
        isSofrFloatInt = sofrFloatInt;
        return this;
    }

    public BigDecimal getLastTotalInt() {
        return lastTotalInt;
    }

    public InterestCalcParam setLastTotalInt(BigDecimal lastTotalInt) {
        this.lastTotalInt = lastTotalInt;
        return this;
    }

    /**
     * Builds a new instance through build and then the four remaining setters, so all thirteen
     * fields are copied. Lists and Dates are shared rather than copied, so adding to repayPlanList
     * on the clone also changes the original's list. A field added to this class must also be
     * added here, or clones will not carry it.
     */
    @Override
    public InterestCalcParam clone() {
        return build(this.repayPlanList, this.rateList, this.beginDate, this.endDate, this.principle, this.period,
                this.repayWay, this.intHTRule, this.isPreInt).setScale(this.scale)
                .setSofrFloatInt(this.isSofrFloatInt).setLastTotalInt(lastTotalInt).setFloatRateList(this.floatRateList);
    }
}
