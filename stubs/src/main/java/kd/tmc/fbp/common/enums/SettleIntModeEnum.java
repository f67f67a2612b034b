// Replacement for the treasury base library: interest settlement modes.
package kd.tmc.fbp.common.enums;

/** Stored codes are the constant names. */
public enum SettleIntModeEnum {
    gdpljx;

    public String getValue() {
        return name();
    }
}
