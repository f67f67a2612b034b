// Stand-in for the host platform: one row of a data set.
package kd.bos.algo;

import java.math.BigDecimal;

public interface Row {
    Object get(String column);

    default Integer getInteger(String column) {
        Object v = get(column);
        return v == null ? null : toBigDecimal(v).intValue();
    }

    default Long getLong(String column) {
        Object v = get(column);
        return v == null ? null : toBigDecimal(v).longValue();
    }

    default String getString(String column) {
        Object v = get(column);
        return v == null ? null : String.valueOf(v);
    }

    default BigDecimal getBigDecimal(String column) {
        Object v = get(column);
        return v == null ? null : toBigDecimal(v);
    }

    static BigDecimal toBigDecimal(Object v) {
        return v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString());
    }
}
