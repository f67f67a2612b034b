// Stand-in for the host platform: a bill conversion rule: source and target entity, source filter, field mapping.
package kd.bos.entity.botp;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConvertRuleElement {
    private final String id;
    private final String sourceEntityNumber;
    private final String targetEntityNumber;
    private final FilterPolicy filterPolicy = new FilterPolicy();
    /** target field -> source field (a path of the source bill) */
    private final Map<String, String> fieldMap = new LinkedHashMap<>();

    public ConvertRuleElement(String id, String sourceEntityNumber, String targetEntityNumber) {
        this.id = id;
        this.sourceEntityNumber = sourceEntityNumber;
        this.targetEntityNumber = targetEntityNumber;
    }

    public String getId() {
        return id;
    }

    public String getSourceEntityNumber() {
        return sourceEntityNumber;
    }

    public String getTargetEntityNumber() {
        return targetEntityNumber;
    }

    public FilterPolicy getFilterPolicy() {
        return filterPolicy;
    }

    public Map<String, String> getFieldMap() {
        return fieldMap;
    }

    /** Maps a target field to a source field. */
    public ConvertRuleElement map(String targetField, String sourceField) {
        fieldMap.put(targetField, sourceField);
        return this;
    }
}
