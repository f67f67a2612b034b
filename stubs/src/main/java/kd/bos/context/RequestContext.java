// Stand-in for the host platform: the current request, its user and trace id.
package kd.bos.context;

public class RequestContext {
    public static RequestContext get() {
        throw new UnsupportedOperationException("not filled yet");
    }

    public long getCurrUserId() {
        throw new UnsupportedOperationException("not filled yet");
    }

    public String getTraceId() {
        throw new UnsupportedOperationException("not filled yet");
    }
}
