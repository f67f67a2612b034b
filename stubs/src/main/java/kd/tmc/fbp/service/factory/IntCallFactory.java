// Replacement for the treasury base library: the interest strategy of a repayment way (one engine serves them all).
package kd.tmc.fbp.service.factory;

import kd.tmc.fbp.common.enums.RepaymentWayEnum;
import kd.tmc.fbp.service.inst.interest.IIntCallStragety;
import kd.tmc.fbp.service.inst.interest.IntCallStragety;

public class IntCallFactory {
    private static final IIntCallStragety ENGINE = new IntCallStragety();

    private IntCallFactory() {
    }

    public static IIntCallStragety getInstance(RepaymentWayEnum repayWay) {
        return ENGINE;
    }
}
