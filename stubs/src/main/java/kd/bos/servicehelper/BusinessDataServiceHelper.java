// Stand-in for the host platform: loads business data objects from the store.
package kd.bos.servicehelper;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    private BusinessDataServiceHelper() {
    }

    public static DynamicObject[] load(String entity, String fields, QFilter[] filters) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static DynamicObject loadSingle(Object pk, String entity) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entity) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static Map<Object, DynamicObject> loadFromCache(String entity, String fields, QFilter[] filters) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static DynamicObject newDynamicObject(String entity) {
        return new DynamicObject(entity);
    }

    public static void loadRefence(Object[] dataEntities, MainEntityType type) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
