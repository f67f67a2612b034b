// Replacement for the treasury base library: error codes.
package kd.tmc.fbp.common.errorcode;

public enum TmcErrorCode {
    COMMON
}
