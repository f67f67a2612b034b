// Stand-in for the host platform: builds a query filter from a filter condition, its rows joined with AND.
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class FilterBuilder {
    private final FilterCondition condition;
    private QFilter qFilter;

    /**
     * The entity type and ignoreInvalid are ignored in this stub, so each row's field name is used
     * as written; the platform's builder resolves the row fields against the entity type.
     */
    public FilterBuilder(MainEntityType type, FilterCondition condition, boolean ignoreInvalid) {
        this.condition = condition;
    }

    /**
     * Each row becomes a filter on its field, with its base data ids or else its values; several
     * values of an "=" row become "in". No row gives no filter.
     */
    public void buildFilter(boolean includeHidden) {
        qFilter = null;
        for (SimpleFilterRow row : condition.getFilterRow()) {
            List<Object> values = new ArrayList<>();
            List<FilterValue> source = row.getBaseDataIds().isEmpty() ? row.getValue() : row.getBaseDataIds();
            for (FilterValue value : source) {
                values.add(value.getValue());
            }
            String cp = row.getCompareType() == null ? "=" : row.getCompareType();
            QFilter filter;
            if ("in".equalsIgnoreCase(cp) || ("=".equals(cp) && values.size() > 1)) {
                filter = new QFilter(row.getFieldName(), "in", values);
            } else if (values.size() == 1) {
                filter = new QFilter(row.getFieldName(), cp, values.get(0));
            } else {
                throw new IllegalArgumentException("Unsupported filter row on " + row.getFieldName() + ": " + cp + " " + values);
            }
            qFilter = qFilter == null ? filter : qFilter.and(filter);
        }
    }

    public QFilter getQFilter() {
        return qFilter;
    }
}
