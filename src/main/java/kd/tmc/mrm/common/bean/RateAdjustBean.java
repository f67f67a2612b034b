package kd.tmc.mrm.common.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One rate adjustment: the date it takes effect, the date its rate is confirmed and the year rate.
 * The modify date is the time the adjustment was made.
 */
public class RateAdjustBean {

    private Date effectDate;

    private Date confirmDate;

    private BigDecimal yearRate;

    /**
     * Stamped once when the bean is built; with no setter it never changes, unlike the confirm
     * date and year rate.
     */
    private final Date modifyDate = new Date();

    /**
     * Values are kept as given; nulls are not rejected here.
     */
    public RateAdjustBean(Date effectDate, Date confirmDate, BigDecimal yearRate) {
        this.effectDate = effectDate;
        this.confirmDate = confirmDate;
        this.yearRate = yearRate;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
    }

    public BigDecimal getYearRate() {
        return yearRate;
    }

    public void setYearRate(BigDecimal yearRate) {
        this.yearRate = yearRate;
    }

    public Date getModifyDate() {
        return modifyDate;
    }
}
