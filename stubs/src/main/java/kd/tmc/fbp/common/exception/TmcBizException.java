// Replacement for the treasury base library: a treasury business error.
package kd.tmc.fbp.common.exception;

import kd.tmc.fbp.common.errorcode.TmcErrorCode;

public class TmcBizException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public TmcBizException(TmcErrorCode errorCode, String message) {
        super(message);
    }
}
