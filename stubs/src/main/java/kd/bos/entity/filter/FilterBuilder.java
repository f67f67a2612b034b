// Stand-in for the host platform: builds a query filter from a filter condition.
package kd.bos.entity.filter;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class FilterBuilder {
    public FilterBuilder(MainEntityType type, FilterCondition condition, boolean ignoreInvalid) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public void buildFilter(boolean includeHidden) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public QFilter getQFilter() {
        throw new UnsupportedOperationException("not filled yet");
    }
}
