// Stand-in for the host platform: a query filter; and/or change the receiver and fold left to right.
package kd.bos.orm.query;

public class QFilter {
    public QFilter(String property, String cp, Object value) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static QFilter of(String expression) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static QFilter isNull(String property) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public QFilter and(QFilter filter) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public QFilter and(String property, String cp, Object value) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public QFilter or(QFilter filter) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public QFilter or(String property, String cp, Object value) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }
}
