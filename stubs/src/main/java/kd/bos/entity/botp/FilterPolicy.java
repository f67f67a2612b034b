// Stand-in for the host platform: the source-bill filter policy of a conversion rule.
package kd.bos.entity.botp;

import kd.bos.entity.filter.FilterCondition;

public class FilterPolicy {
    private final Condition condition = new Condition();

    public Condition getCondition() {
        return condition;
    }

    /** The filter condition a policy holds. */
    public static class Condition {
        private FilterCondition filterCondition = new FilterCondition();

        public FilterCondition getFilterCondition() {
            return filterCondition;
        }

        public void setFilterCondition(FilterCondition filterCondition) {
            this.filterCondition = filterCondition;
        }
    }
}
