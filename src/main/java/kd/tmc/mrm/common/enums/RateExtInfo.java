/*
 * Extends RateInfo with a float rate, a normal rate and a confirmation date, and converts between
 * the two types. The static factories build an instance from a date and rate, or copy a RateInfo's
 * base fields. convertRateInfo turns a list back into plain RateInfo objects. The setters return
 * this so calls can be chained.
 */
package kd.tmc.mrm.common.enums;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.tmc.fbp.common.model.interest.RateInfo;

public class RateExtInfo extends RateInfo {

    private BigDecimal floatRate;
    private BigDecimal normalRate;
    private Date confirmDate;

    public static RateExtInfo build(Date effectiveDate, BigDecimal rate) {
        RateExtInfo extInfo = new RateExtInfo();
        extInfo.setEffectiveDate(effectiveDate);
        extInfo.setRate(rate);
        return extInfo;
    }

    /**
     * Copies only rate, rate type and effective date, so the three extra fields stay null until
     * they are set after cloning.
     */
    public static RateExtInfo clone(RateInfo rateInfo) {
        RateExtInfo extInfo = new RateExtInfo();
        extInfo.setRate(rateInfo.getRate());
        extInfo.setRateType(rateInfo.getRateType());
        extInfo.setEffectiveDate(rateInfo.getEffectiveDate());
        return extInfo;
    }

    /**
     * Builds a fresh base-type object for each element and drops the extra fields. The set is
     * sized to the list, and whether equal entries collapse depends on RateInfo's equals and
     * hashCode.
     */
    public static Set<RateInfo> convertRateInfo(List<RateExtInfo> extInfoList) {
        Set<RateInfo> rateInfos = new HashSet<>(extInfoList.size());
        extInfoList.forEach(e -> {
            RateInfo info = new RateInfo();
            info.setRate(e.getRate());
            info.setRateType(e.getRateType());
            info.setEffectiveDate(e.getEffectiveDate());
            rateInfos.add(info);
        });
        return rateInfos;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public RateExtInfo setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
        return this;
    }

    public BigDecimal getFloatRate() {
        return floatRate;
    }

    public RateExtInfo setFloatRate(BigDecimal floatRate) {
        this.floatRate = floatRate;
        return this;
    }

    public BigDecimal getNormalRate() {
        return normalRate;
    }

    public RateExtInfo setNormalRate(BigDecimal normalRate) {
        this.normalRate = normalRate;
        return this;
    }

}
