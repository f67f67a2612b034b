/*
 * Holds the inputs of one floating-rate calculation as mutable properties: the rate adjustment
 * style and type, the accrual start, end and adjustment-base dates, and the contract rate. It also
 * holds a reference-rate number with a spread sign and spread, a first adjustment date with a
 * first-adjustment flag, and a cycle length. Each getter returns its field as stored and each
 * setter replaces it, with no checks, defaults or derived values. Callers must therefore fill
 * every value the calculation reads before passing the bean on.
 */
package kd.tmc.mrm.common.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @description: 浮动利率计算相关参数
 */
public class FloatRateCalBean implements Serializable {
    //利率调整方式
    private String rateAdjustStyle;

    //计息开始日期
    private Date startDate;

    //利率调整基准日
    private Date confirmDate;

    //计息结束日期
    private Date endDate;

    //合同利率
    private BigDecimal loanRate;

    //参考利率号码
    private String refrateNum;

    //利差浮动符号
    private String rateSign;

    //利率利差
    private BigDecimal rateBasePoint;

    //首次利率调整日
    private Date firstAdjustDate;

    //是否首次调整
    private boolean isFirstAdjust;

    //利率浮动方式
    private String rateAdjustType;

    //固定期间/天
    private Integer rateAdjustCycle;

    public String getRateAdjustStyle() {
        return rateAdjustStyle;
    }

    public void setRateAdjustStyle(String rateAdjustStyle) {
        this.rateAdjustStyle = rateAdjustStyle;
    }

    /**
     * Date properties are stored and returned by reference, so changing a Date that was passed in
     * or obtained here also changes the value this bean holds.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getRefrateNum() {
        return refrateNum;
    }

    public void setRefrateNum(String refrateNum) {
        this.refrateNum = refrateNum;
    }

    public String getRateSign() {
        return rateSign;
    }

    public void setRateSign(String rateSign) {
        this.rateSign = rateSign;
    }

    public BigDecimal getRateBasePoint() {
        return rateBasePoint;
    }

    public void setRateBasePoint(BigDecimal rateBasePoint) {
        this.rateBasePoint = rateBasePoint;
    }

    public Date getFirstAdjustDate() {
        return firstAdjustDate;
    }

    public void setFirstAdjustDate(Date firstAdjustDate) {
        this.firstAdjustDate = firstAdjustDate;
    }

    public String getRateAdjustType() {
        return rateAdjustType;
    }

    public void setRateAdjustType(String rateAdjustType) {
        this.rateAdjustType = rateAdjustType;
    }

    /**
     * Boxed Integer, so null means no cycle was set; unboxing a null into an int throws
     * NullPointerException.
     */
    public Integer getRateAdjustCycle() {
        return rateAdjustCycle;
    }

    public void setRateAdjustCycle(Integer rateAdjustCycle) {
        this.rateAdjustCycle = rateAdjustCycle;
    }

    public BigDecimal getLoanRate() {
        return loanRate;
    }

    public void setLoanRate(BigDecimal loanRate) {
        this.loanRate = loanRate;
    }

    /**
     * A primitive flag, so it is false until setFirstAdjust is called, while the other properties
     * start as null.
     */
    public boolean isFirstAdjust() {
        return isFirstAdjust;
    }

    public void setFirstAdjust(boolean firstAdjust) {
        isFirstAdjust = firstAdjust;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
    }
}
