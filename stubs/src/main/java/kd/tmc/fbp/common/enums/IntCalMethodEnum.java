// Replacement for the treasury base library: interest calculation methods (simple, compound).
package kd.tmc.fbp.common.enums;

/** Stored codes are the constant names. */
public enum IntCalMethodEnum {
    totalcallint, compcallint;

    public String getValue() {
        return name();
    }

    public static boolean isCompcallint(String value) {
        return compcallint.getValue().equals(value);
    }
}
