// Stand-in for the host platform: queries over the store.
package kd.bos.servicehelper;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    private QueryServiceHelper() {
    }

    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters, String orderBy, int top) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static DynamicObjectCollection query(String algoKey, String entity, String fields, QFilter[] filters, String orderBy) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static DynamicObject queryOne(String entity, String fields, QFilter[] filters) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static DataSet queryDataSet(String algoKey, String entity, String fields, QFilter[] filters, String orderBy) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static boolean exists(String entity, QFilter[] filters) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
