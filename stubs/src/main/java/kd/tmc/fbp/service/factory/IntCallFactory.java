// Replacement for the treasury base library: the interest strategy of a repayment way.
package kd.tmc.fbp.service.factory;

import kd.tmc.fbp.common.enums.RepaymentWayEnum;
import kd.tmc.fbp.service.inst.interest.IIntCallStragety;

public class IntCallFactory {
    private IntCallFactory() {
    }

    public static IIntCallStragety getInstance(RepaymentWayEnum repayWay) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
