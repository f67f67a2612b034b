package kd.tmc.mrm.common;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DataStore;
import kd.tmc.fbp.common.util.DateUtils;

/** Builds and saves data objects the way the host side would. */
public final class TestData {
    private TestData() {
    }

    public static Date day(String text) {
        // Text must be yyyy-MM-dd; the format is fixed here.
        return DateUtils.stringToDate(text, "yyyy-MM-dd");
    }

    /** An object of the entity with the given name/value pairs. */
    public static DynamicObject obj(String entity, Object... nameValues) {
        DynamicObject object = new DynamicObject(entity);
        // Arguments are name/value pairs; an odd count fails on the last name with an index error.
        for (int i = 0; i < nameValues.length; i += 2) {
            object.set((String) nameValues[i], nameValues[i + 1]);
        }
        return object;
    }

    /** Saves an object of the entity with the given name/value pairs. */
    public static DynamicObject save(String entity, Object... nameValues) {
        // Returns what the store returns, which callers use for its primary key.
        return DataStore.save(obj(entity, nameValues));
    }

    /** Adds an entry row with the given name/value pairs. */
    public static DynamicObject entry(DynamicObject owner, String entryName, Object... nameValues) {
        // addNew appends to the named collection, so repeated calls build several rows in order.
        DynamicObject row = owner.getDynamicObjectCollection(entryName).addNew();
        for (int i = 0; i < nameValues.length; i += 2) {
            row.set((String) nameValues[i], nameValues[i + 1]);
        }
        return row;
    }
}
