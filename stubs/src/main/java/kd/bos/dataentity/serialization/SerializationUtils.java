// Stand-in for the host platform: JSON (de)serialization.
package kd.bos.dataentity.serialization;

public class SerializationUtils {
    private SerializationUtils() {
    }

    public static <T> T fromJsonString(String json, Class<T> type) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
