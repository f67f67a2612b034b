// Stand-in for the host platform: bill conversion.
package kd.bos.servicehelper.botp;

import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;

public class ConvertServiceHelper {
    private ConvertServiceHelper() {
    }

    public static ConvertOperationResult push(PushArgs args) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
