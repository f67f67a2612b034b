// Stand-in for the host platform: a query filter; and/or change the receiver and fold left to right.
package kd.bos.orm.query;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Unlike a platform filter, which is turned into a database query, this one is tested in memory
 * against a row's values. An operator outside the ones testSelf knows is accepted when the filter
 * is built and only throws when a row is tested.
 */
public class QFilter {
    private static final String ALWAYS = "1=1";
    private static final String IS_NULL = "is null";

    private final String property;
    private final String cp;
    private final Object value;
    /** Each nest is {Boolean isAnd, QFilter}, applied left to right after this filter's own test. */
    private final List<Object[]> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase();
        this.value = value;
    }

    /** Only the always-true "1=1" is understood. */
    public static QFilter of(String expression) {
        if (!ALWAYS.equals(expression.replace(" ", ""))) {
            throw new IllegalArgumentException("Unsupported filter expression: " + expression);
        }
        return new QFilter(null, ALWAYS, null);
    }

    public static QFilter isNull(String property) {
        return new QFilter(property, IS_NULL, null);
    }

    public QFilter and(QFilter filter) {
        if (filter != null) {
            nests.add(new Object[]{Boolean.TRUE, filter});
        }
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        if (filter != null) {
            nests.add(new Object[]{Boolean.FALSE, filter});
        }
        return this;
    }

    public QFilter or(String property, String cp, Object value) {
        return or(new QFilter(property, cp, value));
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** Adds the property paths this filter and its nests compare. */
    public void collectProperties(Collection<String> out) {
        if (property != null) {
            out.add(property);
        }
        for (Object[] nest : nests) {
            ((QFilter) nest[1]).collectProperties(out);
        }
    }

    /** Whether a row passes; valueOf gives the row's value of a property path. */
    public boolean test(Function<String, Object> valueOf) {
        boolean result = testSelf(valueOf);
        for (Object[] nest : nests) {
            boolean next = ((QFilter) nest[1]).test(valueOf);
            result = (Boolean) nest[0] ? result && next : result || next;
        }
        return result;
    }

    private boolean testSelf(Function<String, Object> valueOf) {
        if (ALWAYS.equals(cp)) {
            return true;
        }
        Object actual = valueOf.apply(property);
        if (IS_NULL.equals(cp)) {
            return actual == null;
        }
        if (actual == null || value == null) {
            return false;
        }
        if ("in".equals(cp)) {
            for (Object candidate : asList(value)) {
                Integer c = compare(actual, candidate);
                if (c != null && c == 0) {
                    return true;
                }
            }
            return false;
        }
        Integer c = compare(actual, value);
        switch (cp) {
            case "=":
                return c != null && c == 0;
            case "!=":
            case "<>":
                return c == null || c != 0;
            case ">":
                return c != null && c > 0;
            case ">=":
                return c != null && c >= 0;
            case "<":
                return c != null && c < 0;
            case "<=":
                return c != null && c <= 0;
            default:
                throw new IllegalArgumentException("Unsupported compare operator: " + cp);
        }
    }

    private static List<Object> asList(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof Collection) {
            list.addAll((Collection<?>) value);
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
        } else {
            list.add(value);
        }
        return list;
    }

    /**
     * Compares two values: two texts as text, numbers (and a number against a numeric text) by value
     * whatever their type, an object by its primary key, booleans against "1"/"0"; null when the two
     * cannot be compared.
     */
    public static Integer compare(Object a, Object b) {
        a = a instanceof DynamicObject ? ((DynamicObject) a).getPkValue() : a;
        b = b instanceof DynamicObject ? ((DynamicObject) b).getPkValue() : b;
        if (a == null || b == null) {
            return a == b ? 0 : null;
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        BigDecimal na = number(a);
        BigDecimal nb = number(b);
        if (na != null && nb != null) {
            return na.compareTo(nb);
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        return a.equals(b) ? 0 : null;
    }

    private static BigDecimal number(Object v) {
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        if (v instanceof Number) {
            return new BigDecimal(v.toString());
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        if (v instanceof String) {
            try {
                return new BigDecimal(((String) v).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

}
