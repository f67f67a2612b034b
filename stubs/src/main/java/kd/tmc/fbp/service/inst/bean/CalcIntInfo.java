// Replacement for the treasury base library: the interest of one span.
package kd.tmc.fbp.service.inst.bean;

import java.math.BigDecimal;
import java.util.Date;

import kd.tmc.fbp.common.constant.Constants;
import kd.tmc.fbp.common.enums.BasisEnum;
import kd.tmc.fbp.common.enums.IntCalMethodEnum;
import kd.tmc.fbp.common.helper.TermHelper;
import kd.tmc.fbp.common.util.DateUtils;

public class CalcIntInfo {
    private Date begin;
    private Date end;
    private BigDecimal principle;
    private BigDecimal rate;
    private BasisEnum basis;
    private BigDecimal lastTotalInt = BigDecimal.ZERO;

    /** A span from begin to end, both days counted. */
    public static CalcIntInfo build(Date begin, Date end, BigDecimal principle, BigDecimal rate, BasisEnum basis, IntCalMethodEnum method) {
        CalcIntInfo info = new CalcIntInfo();
        info.begin = begin;
        info.end = end;
        info.principle = principle;
        info.rate = rate;
        info.basis = basis;
        return info;
    }

    public void setLastTotalInt(BigDecimal lastTotalInt) {
        this.lastTotalInt = lastTotalInt;
    }

    /** (principal + earlier accrued interest) x rate / 100 x days / basis days. */
    public BigDecimal callCompInt(int scale, int roundingMode) {
        int days = DateUtils.getDiffDays(begin, end);
        int basisDays = TermHelper.getBasis_YearDay(1, basis);
        return principle.add(lastTotalInt).multiply(rate).multiply(BigDecimal.valueOf(days))
                .divide(Constants.ONE_HUNDRED.multiply(BigDecimal.valueOf(basisDays)), scale, roundingMode);
    }
}
