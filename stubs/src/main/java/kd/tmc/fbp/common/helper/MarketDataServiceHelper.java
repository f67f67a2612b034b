// Replacement for the treasury base library: reference rate values, read from the store: entity "tbd_referencerate"
// ("number"), its values in entry "entryentity" ("ratedate", "rate" in percent).
package kd.tmc.fbp.common.helper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class MarketDataServiceHelper {
    public static final String REFERENCE_RATE = "tbd_referencerate";

    private MarketDataServiceHelper() {
    }

    /** The reference rate's values dated in [from, to], by date. */
    public static Map<Date, BigDecimal> referRate(String referRateNumber, Date from, Date to) {
        QFilter filter = new QFilter("number", "=", referRateNumber)
                .and("entryentity.ratedate", ">=", from)
                .and("entryentity.ratedate", "<=", to);
        Map<Date, BigDecimal> rates = new TreeMap<>();
        for (DynamicObject row : QueryServiceHelper.query(REFERENCE_RATE, "entryentity.ratedate as ratedate, entryentity.rate as rate",
                filter.toArray(), "entryentity.ratedate", -1)) {
            rates.put(row.getDate("ratedate"), row.getBigDecimal("rate"));
        }
        return rates;
    }
}
