// Stand-in for the host platform: a one-pass cursor over named columns (names matched ignoring case).
package kd.bos.algo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.orm.query.QFilter;

public class DataSet {
    private static final Pattern DIVIDE = Pattern.compile("\\s*(\\w+)\\s*/\\s*(-?[0-9.]+)\\s*");
    private static final Pattern IN_PARAM = Pattern.compile("\\s*(\\w+)\\s+in\\s+(\\w+)\\s*", Pattern.CASE_INSENSITIVE);

    private final List<String> columns;
    private final List<Object[]> rows;
    private int cursor;

    public DataSet(List<String> columns, List<Object[]> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public List<String> getColumns() {
        return columns;
    }

    int indexOf(String column) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).equalsIgnoreCase(column)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No column " + column + " in " + columns);
    }

    /** Rows not yet read, each copied. */
    List<Object[]> remaining() {
        List<Object[]> list = new ArrayList<>();
        for (Object[] row : rows.subList(cursor, rows.size())) {
            list.add(row.clone());
        }
        return list;
    }

    /** Whether no row is left; reads nothing. */
    public boolean isEmpty() {
        return cursor >= rows.size();
    }

    public boolean hasNext() {
        return !isEmpty();
    }

    public Row next() {
        final Object[] row = rows.get(cursor++);
        return column -> row[indexOf(column)];
    }

    /** Releases the rows: a closed set has nothing left to read. */
    public void close() {
        cursor = rows.size();
    }

    public GroupbyDataSet groupBy(String[] keys) {
        return new GroupbyDataSet(this, keys);
    }

    /** Supports "column/number": divides at 10 decimals, half up. */
    public DataSet updateField(String column, String expression) {
        Matcher m = DIVIDE.matcher(expression);
        if (!m.matches()) {
            throw new IllegalArgumentException("Unsupported expression: " + expression);
        }
        int target = indexOf(column);
        int source = indexOf(m.group(1));
        BigDecimal divisor = new BigDecimal(m.group(2));
        List<Object[]> list = remaining();
        for (Object[] row : list) {
            Object v = row[source];
            row[target] = v == null ? null : Row.toBigDecimal(v).divide(divisor, 10, RoundingMode.HALF_UP);
        }
        return new DataSet(columns, list);
    }

    /** An independent copy of the rows not yet read. */
    public DataSet copy() {
        return new DataSet(columns, remaining());
    }

    /** Supports "column in param", the param being a collection or array. */
    public DataSet filter(String expression, Map<String, Object> params) {
        Matcher m = IN_PARAM.matcher(expression);
        if (!m.matches() || !params.containsKey(m.group(2))) {
            throw new IllegalArgumentException("Unsupported filter: " + expression);
        }
        int index = indexOf(m.group(1));
        QFilter in = new QFilter(m.group(1), "in", params.get(m.group(2)));
        List<Object[]> list = new ArrayList<>();
        for (Object[] row : remaining()) {
            if (in.test(p -> row[index])) {
                list.add(row);
            }
        }
        return new DataSet(columns, list);
    }

    /** This set's rows, then the other's, by column position. */
    public DataSet union(DataSet other) {
        List<Object[]> list = remaining();
        list.addAll(other.remaining());
        return new DataSet(columns, list);
    }

    public DataSet distinct() {
        Map<List<Object>, Object[]> unique = new LinkedHashMap<>();
        for (Object[] row : remaining()) {
            unique.putIfAbsent(Arrays.asList(row), row);
        }
        return new DataSet(columns, new ArrayList<>(unique.values()));
    }
}
