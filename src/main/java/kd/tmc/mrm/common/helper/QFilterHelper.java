/*
 * Turns a filter condition stored as a JSON string into a QFilter for the named entity, building
 * it against that entity's metadata.
 */
package kd.tmc.mrm.common.helper;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.orm.query.QFilter;
import kd.tmc.fbp.common.util.EmptyUtil;

public class QFilterHelper {

    /**
     * 根据过滤方案，获取表达式构造的查询条件
     *
     * @param entryName    实体标识
     * @param filterConditionStr 过滤条件
     * @return QFilter     表达式构造的查询条件
     */
    public static QFilter getFilter(String entryName, String filterConditionStr) {

        // Null or empty input yields null rather than an empty filter, so callers must check
        // before using the result.
        if (EmptyUtil.isEmpty(filterConditionStr)) {
            return null;
        }
        FilterCondition condition = SerializationUtils.fromJsonString(filterConditionStr, FilterCondition.class);
        MainEntityType dataType = EntityMetadataCache.getDataEntityType(entryName);
        FilterBuilder fb = new FilterBuilder(dataType, condition, true);
        fb.buildFilter(true);
        return fb.getQFilter();
    }
}
