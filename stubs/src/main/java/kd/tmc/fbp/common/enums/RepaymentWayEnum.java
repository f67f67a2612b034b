// Replacement for the treasury base library: repayment ways.
package kd.tmc.fbp.common.enums;

/** Stored codes are the constant names. */
public enum RepaymentWayEnum {
    zdyhk, debx;

    public String getValue() {
        return name();
    }
}
