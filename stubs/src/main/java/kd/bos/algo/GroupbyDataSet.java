// Stand-in for the host platform: a data set being grouped; one row per key tuple, in first-seen order.
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupbyDataSet {
    private final DataSet source;
    private final String[] keys;
    private final List<String> sums = new ArrayList<>();

    GroupbyDataSet(DataSet source, String[] keys) {
        this.source = source;
        this.keys = keys;
    }

    public GroupbyDataSet sum(String column) {
        sums.add(column);
        return this;
    }

    /** Key columns, then the sums as BigDecimal (null where every value was null). */
    public DataSet finish() {
        int[] keyIndex = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            keyIndex[i] = source.indexOf(keys[i]);
        }
        int[] sumIndex = new int[sums.size()];
        for (int i = 0; i < sumIndex.length; i++) {
            sumIndex[i] = source.indexOf(sums.get(i));
        }
        Map<List<Object>, Object[]> groups = new LinkedHashMap<>();
        for (Object[] row : source.remaining()) {
            Object[] key = new Object[keys.length];
            for (int i = 0; i < keys.length; i++) {
                key[i] = row[keyIndex[i]];
            }
            Object[] out = groups.computeIfAbsent(Arrays.asList(key), k -> Arrays.copyOf(key, keys.length + sumIndex.length));
            for (int i = 0; i < sumIndex.length; i++) {
                Object v = row[sumIndex[i]];
                if (v != null) {
                    BigDecimal old = (BigDecimal) out[keys.length + i];
                    BigDecimal add = Row.toBigDecimal(v);
                    out[keys.length + i] = old == null ? add : old.add(add);
                }
            }
        }
        List<String> columns = new ArrayList<>(Arrays.asList(keys));
        columns.addAll(sums);
        return new DataSet(columns, new ArrayList<>(groups.values()));
    }
}
