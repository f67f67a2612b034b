// Stand-in for the host platform: a data set being grouped.
package kd.bos.algo;

public class GroupbyDataSet {
    public GroupbyDataSet sum(String column) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public DataSet finish() {
        throw new UnsupportedOperationException("not filled yet");
    }
}
