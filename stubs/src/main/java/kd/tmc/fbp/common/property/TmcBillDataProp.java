// Replacement for the treasury base library: the base of bill property key holders.
package kd.tmc.fbp.common.property;

public class TmcBillDataProp {
}
