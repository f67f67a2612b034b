// Replacement for the treasury base library: which end days of a span accrue interest.
package kd.tmc.fbp.common.enums;

/** Stored codes are the constant names. */
public enum IntHTRuleEnum {
    headnotail;

    public String getValue() {
        return name();
    }
}
