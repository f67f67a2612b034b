// Stand-in for the host platform: the in-memory store (one per JVM) and the queries over it.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

/**
 * Stands in for the database: saved objects live only in a static map for the whole JVM, keyed by
 * entity name without regard to case and then by the id as a long. A query scans every stored
 * object of the entity, expands entry rows, and tests the filters in memory. Nothing is persisted,
 * so stored objects stay visible to later callers in the same JVM until clear is called.
 */
public final class DataStore {
    private static final Map<String, Map<Object, DynamicObject>> ENTITIES = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private DataStore() {
    }

    /** Stores the object under its entity name, giving it an id when it has none. */
    public static synchronized DynamicObject save(DynamicObject object) {
        Object id = object.getPkValue();
        if (id == null || (id instanceof Number && ((Number) id).longValue() == 0)) {
            id = DBServiceHelper.genGlobalLongId();
            object.set("id", id);
        }
        ENTITIES.computeIfAbsent(object.getDataEntityType().getName(), k -> new LinkedHashMap<>())
                .put(((Number) id).longValue(), object);
        return object;
    }

    /** Forgets every stored object (host side, between runs). */
    public static synchronized void clear() {
        ENTITIES.clear();
    }

    public static synchronized DynamicObject get(String entity, Object pk) {
        Map<Object, DynamicObject> objects = ENTITIES.get(entity);
        return objects == null || !(pk instanceof Number) ? null : objects.get(((Number) pk).longValue());
    }

    static synchronized List<DynamicObject> all(String entity) {
        Map<Object, DynamicObject> objects = ENTITIES.get(entity);
        return objects == null ? new ArrayList<>() : new ArrayList<>(objects.values());
    }

    /** Stored objects with at least one row that passes the filters. */
    static List<DynamicObject> load(String entity, QFilter[] filters) {
        List<DynamicObject> result = new ArrayList<>();
        for (Context row : rows(entity, new ArrayList<>(), filters, null)) {
            if (!result.contains(row.object)) {
                result.add(row.object);
            }
        }
        return result;
    }

    /**
     * Runs a query. Fields are comma-separated paths with "as" or blank-separated aliases; the
     * columns are named by the alias, else by the path as written.
     */
    static DataSet select(String entity, String fields, QFilter[] filters, String orderBy, int top) {
        List<String> columns = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (String field : fields.split(",")) {
            String[] words = field.trim().split("\\s+");
            if (words.length == 3 && "as".equalsIgnoreCase(words[1])) {
                words = new String[]{words[0], words[2]};
            }
            if (words.length > 2) {
                throw new IllegalArgumentException("Unsupported field: " + field);
            }
            paths.add(words[0]);
            columns.add(words[words.length - 1]);
        }
        List<Object[]> result = new ArrayList<>();
        for (Context row : rows(entity, paths, filters, orderBy)) {
            if (top >= 0 && result.size() >= top) {
                break;
            }
            Object[] values = new Object[paths.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = row.apply(paths.get(i));
            }
            result.add(values);
        }
        return new DataSet(columns, result);
    }

    /** The result rows of a query as data objects holding its columns. */
    static DynamicObjectCollection toCollection(String entity, DataSet dataSet) {
        DynamicObjectCollection collection = new DynamicObjectCollection();
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            DynamicObject object = new DynamicObject(entity);
            for (String column : dataSet.getColumns()) {
                object.set(column, row.get(column));
            }
            collection.add(object);
        }
        return collection;
    }

    /** One row per object, or per entry row where a used path goes through an entry collection. */
    private static List<Context> rows(String entity, List<String> paths, QFilter[] filters, String orderBy) {
        Collection<String> used = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        used.addAll(paths);
        if (filters != null) {
            for (QFilter filter : filters) {
                if (filter != null) {
                    filter.collectProperties(used);
                }
            }
        }
        List<String[]> orders = new ArrayList<>();
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            for (String order : orderBy.split(",")) {
                String[] words = order.trim().split("\\s+");
                orders.add(words);
                used.add(words[0]);
            }
        }
        List<Context> result = new ArrayList<>();
        for (DynamicObject object : all(entity)) {
            List<Context> expanded = new ArrayList<>();
            expanded.add(new Context(object, new TreeMap<>(String.CASE_INSENSITIVE_ORDER)));
            Collection<String> entries = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (String path : used) {
                String head = path.split("\\.")[0];
                if (path.contains(".") && object.get(head) instanceof DynamicObjectCollection) {
                    entries.add(head);
                }
            }
            for (String entry : entries) {
                DynamicObjectCollection entryRows = (DynamicObjectCollection) object.get(entry);
                List<Context> next = new ArrayList<>();
                for (Context context : expanded) {
                    if (entryRows.isEmpty()) {
                        next.add(context.with(entry, null));
                    }
                    for (DynamicObject entryRow : entryRows) {
                        next.add(context.with(entry, entryRow));
                    }
                }
                expanded = next;
            }
            for (Context context : expanded) {
                if (passes(context, filters)) {
                    result.add(context);
                }
            }
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            String[] order = orders.get(i);
            Comparator<Context> byValue = (a, b) -> compareForOrder(a.apply(order[0]), b.apply(order[0]));
            result.sort(order.length > 1 && "desc".equalsIgnoreCase(order[1]) ? byValue.reversed() : byValue);
        }
        return result;
    }

    private static boolean passes(Context context, QFilter[] filters) {
        if (filters != null) {
            for (QFilter filter : filters) {
                if (filter != null && !filter.test(context)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static int compareForOrder(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        Integer c = QFilter.compare(a, b);
        return c == null ? String.valueOf(a).compareTo(String.valueOf(b)) : c;
    }

    /** An object with the entry row chosen for each expanded entry collection. */
    private static final class Context implements Function<String, Object> {
        final DynamicObject object;
        final Map<String, DynamicObject> entryRows;

        Context(DynamicObject object, Map<String, DynamicObject> entryRows) {
            this.object = object;
            this.entryRows = entryRows;
        }

        Context with(String entry, DynamicObject row) {
            Map<String, DynamicObject> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            map.putAll(entryRows);
            map.put(entry, row);
            return new Context(object, map);
        }

        /** The value at a path; an object stands for its primary key. */
        @Override
        public Object apply(String path) {
            String[] segments = path.split("\\.");
            Object current = object;
            for (int i = 0; i < segments.length; i++) {
                if (!(current instanceof DynamicObject)) {
                    boolean idOfKey = current != null && i == segments.length - 1 && "id".equalsIgnoreCase(segments[i]);
                    return idOfKey ? current : null;
                }
                current = ((DynamicObject) current).get(segments[i]);
                if (i == 0 && entryRows.containsKey(segments[0])) {
                    current = entryRows.get(segments[0]);
                }
            }
            return current instanceof DynamicObject ? ((DynamicObject) current).getPkValue() : current;
        }
    }
}
