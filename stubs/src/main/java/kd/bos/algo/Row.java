// Stand-in for the host platform: one row of a data set.
package kd.bos.algo;

import java.math.BigDecimal;

public interface Row {
    Integer getInteger(String column);

    Long getLong(String column);

    String getString(String column);

    BigDecimal getBigDecimal(String column);
}
