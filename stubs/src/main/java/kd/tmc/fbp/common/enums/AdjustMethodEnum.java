// Replacement for the treasury base library: settle-date adjustment rules.
package kd.tmc.fbp.common.enums;

/** Stored codes are the constant names. */
public enum AdjustMethodEnum {
    no_adjust, follow, preceding, modified_follow, modified_preceding;

    public String getValue() {
        return name();
    }
}
