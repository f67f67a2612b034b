// Replacement for the treasury base library: splits spans at rate changes.
package kd.tmc.fbp.service.inst.helper;

import java.util.Date;
import java.util.List;
import java.util.Set;

import kd.tmc.fbp.common.model.interest.IntBillDetailInfo;
import kd.tmc.fbp.common.model.interest.RateInfo;

public class IntSegmentHelper {
    private IntSegmentHelper() {
    }

    public static List<IntBillDetailInfo> getSubRate(Set<RateInfo> rates, Date begin, Date end) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static List<IntBillDetailInfo> orderAGenEndDateAndDays(List<IntBillDetailInfo> details, Date end) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
