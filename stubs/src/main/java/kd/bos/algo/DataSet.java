// Stand-in for the host platform: a one-pass cursor over named columns.
package kd.bos.algo;

import java.util.Map;

public class DataSet {
    public boolean isEmpty() {
        throw new UnsupportedOperationException("not filled yet");
    }

    public boolean hasNext() {
        throw new UnsupportedOperationException("not filled yet");
    }

    public Row next() {
        throw new UnsupportedOperationException("not filled yet");
    }

    public GroupbyDataSet groupBy(String[] keys) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public DataSet updateField(String column, String expression) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public DataSet copy() {
        throw new UnsupportedOperationException("not filled yet");
    }

    public DataSet filter(String expression, Map<String, Object> params) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public DataSet union(DataSet other) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public DataSet distinct() {
        throw new UnsupportedOperationException("not filled yet");
    }
}
