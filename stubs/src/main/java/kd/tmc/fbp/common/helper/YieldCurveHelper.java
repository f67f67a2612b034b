// Replacement for the treasury base library: yield curve points for charts.
package kd.tmc.fbp.common.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.common.util.DateUtils;

public class YieldCurveHelper {
    /**
     * The curve's rate at each x date: linear between the known dates (by days from referDate, at
     * 6 decimals), flat beyond them.
     */
    public static List<BigDecimal> chart_getY(List<Date> xDates, DynamicObject yield, Date referDate, List<Date> dates, Map<Date, BigDecimal> rates) {
        TreeMap<Date, BigDecimal> known = new TreeMap<>();
        for (Date date : dates) {
            if (rates.get(date) != null) {
                known.put(date, rates.get(date));
            }
        }
        List<BigDecimal> ys = new ArrayList<>(xDates.size());
        for (Date x : xDates) {
            Map.Entry<Date, BigDecimal> before = known.floorEntry(x);
            Map.Entry<Date, BigDecimal> after = known.ceilingEntry(x);
            if (before == null || after == null || before.getKey().equals(after.getKey())) {
                ys.add(before == null ? after.getValue() : before.getValue());
                continue;
            }
            long d0 = DateUtils.getDiffDays(referDate, before.getKey());
            long d1 = DateUtils.getDiffDays(referDate, after.getKey());
            long dx = DateUtils.getDiffDays(referDate, x);
            BigDecimal slope = after.getValue().subtract(before.getValue())
                    .multiply(BigDecimal.valueOf(dx - d0)).divide(BigDecimal.valueOf(d1 - d0), 6, RoundingMode.HALF_UP);
            ys.add(before.getValue().add(slope).setScale(6, RoundingMode.HALF_UP));
        }
        return ys;
    }
}
