// Replacement for the treasury base library: day-count bases.
package kd.tmc.fbp.common.enums;

/** Stored codes are the constant names. */
public enum BasisEnum {
    Actual_365, Actual_360;

    public String getValue() {
        return name();
    }

    /** The basis of a stored code, or null. */
    public static BasisEnum getEnum(String code) {
        for (BasisEnum basis : values()) {
            if (basis.getValue().equals(code)) {
                return basis;
            }
        }
        return null;
    }
}
