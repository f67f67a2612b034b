// Replacement for the treasury base library: yield curve points for charts.
package kd.tmc.fbp.common.helper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class YieldCurveHelper {
    public static List<BigDecimal> chart_getY(List<Date> xDates, DynamicObject yield, Date referDate, List<Date> dates, Map<Date, BigDecimal> rates) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
