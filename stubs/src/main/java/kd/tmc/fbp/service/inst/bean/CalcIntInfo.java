// Replacement for the treasury base library: the interest of one span.
package kd.tmc.fbp.service.inst.bean;

import java.math.BigDecimal;
import java.util.Date;

import kd.tmc.fbp.common.enums.BasisEnum;
import kd.tmc.fbp.common.enums.IntCalMethodEnum;

public class CalcIntInfo {
    public static CalcIntInfo build(Date begin, Date end, BigDecimal principle, BigDecimal rate, BasisEnum basis, IntCalMethodEnum method) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public void setLastTotalInt(BigDecimal lastTotalInt) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public BigDecimal callCompInt(int scale, int roundingMode) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
