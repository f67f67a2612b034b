// Replacement for the treasury base library: reference rate values.
package kd.tmc.fbp.common.helper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class MarketDataServiceHelper {
    private MarketDataServiceHelper() {
    }

    public static Map<Date, BigDecimal> referRate(String referRateNumber, Date from, Date to) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
