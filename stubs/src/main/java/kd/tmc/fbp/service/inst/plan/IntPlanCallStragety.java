// Replacement for the treasury base library: interest settlement plan dates.
package kd.tmc.fbp.service.inst.plan;

import java.util.List;

import kd.tmc.fbp.common.model.interest.IntCalRequest;
import kd.tmc.fbp.common.model.interest.PlanCallResult;

public class IntPlanCallStragety {
    public List<PlanCallResult> callPlan(IntCalRequest request) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
