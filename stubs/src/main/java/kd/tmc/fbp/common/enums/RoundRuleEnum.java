// Replacement for the treasury base library: rounding rules.
package kd.tmc.fbp.common.enums;

/** Stored codes are the constant names. */
public enum RoundRuleEnum {
    rounded;

    public String getValue() {
        return name();
    }
}
