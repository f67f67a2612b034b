// Stand-in for the host platform: loads business data objects from the store.
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    private BusinessDataServiceHelper() {
    }

    /** The stored objects that pass the filters (whole objects, whatever fields are named). */
    public static DynamicObject[] load(String entity, String fields, QFilter[] filters) {
        List<DynamicObject> objects = DataStore.load(entity, filters);
        return objects.toArray(new DynamicObject[0]);
    }

    public static DynamicObject loadSingle(Object pk, String entity) {
        return DataStore.get(entity, pk);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entity) {
        return DataStore.get(entity, pk);
    }

    /** The stored objects that pass the filters, by primary key. */
    public static Map<Object, DynamicObject> loadFromCache(String entity, String fields, QFilter[] filters) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        for (DynamicObject object : DataStore.load(entity, filters)) {
            map.put(object.getPkValue(), object);
        }
        return map;
    }

    public static DynamicObject newDynamicObject(String entity) {
        return new DynamicObject(entity);
    }

    /** Replaces each referenced object that is stored under its entity and id by the stored one. */
    public static void loadRefence(Object[] dataEntities, MainEntityType type) {
        for (Object entity : dataEntities) {
            DynamicObject object = (DynamicObject) entity;
            for (String name : object.getValueNames()) {
                Object value = object.get(name);
                if (value instanceof DynamicObject) {
                    DynamicObject ref = (DynamicObject) value;
                    DynamicObject stored = DataStore.get(ref.getDataEntityType().getName(), ref.getPkValue());
                    if (stored != null) {
                        object.set(name, stored);
                    }
                }
            }
        }
    }
}
