// Replacement for the treasury base library: splits spans at rate changes.
package kd.tmc.fbp.service.inst.helper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kd.tmc.fbp.common.model.interest.IntBillDetailInfo;
import kd.tmc.fbp.common.model.interest.RateInfo;
import kd.tmc.fbp.common.util.DateUtils;

public class IntSegmentHelper {
    private IntSegmentHelper() {
    }

    /**
     * One segment from begin with the rate in force then (the earliest rate when none is yet in
     * force), and one from each later rate change up to end; only begin dates and rates are set.
     */
    public static List<IntBillDetailInfo> getSubRate(Set<RateInfo> rates, Date begin, Date end) {
        List<RateInfo> sorted = new ArrayList<>(rates);
        sorted.sort(Comparator.comparing(RateInfo::getEffectiveDate));
        List<IntBillDetailInfo> segments = new ArrayList<>();
        if (sorted.isEmpty()) {
            return segments;
        }
        RateInfo first = sorted.get(0);
        for (RateInfo rate : sorted) {
            if (!rate.getEffectiveDate().after(begin)) {
                first = rate;
            }
        }
        segments.add(segment(begin, first));
        for (RateInfo rate : sorted) {
            if (rate.getEffectiveDate().after(begin) && !rate.getEffectiveDate().after(end)) {
                segments.add(segment(rate.getEffectiveDate(), rate));
            }
        }
        return segments;
    }

    private static IntBillDetailInfo segment(Date begin, RateInfo rate) {
        IntBillDetailInfo detail = new IntBillDetailInfo();
        detail.setBeginDate(begin);
        detail.setRate(rate.getRate());
        return detail;
    }

    /**
     * Sorts the segments by begin date, ends each the day before the next begins (the last at end),
     * and sets their days (both ends counted) and sequence numbers.
     */
    public static List<IntBillDetailInfo> orderAGenEndDateAndDays(List<IntBillDetailInfo> details, Date end) {
        details.sort(Comparator.comparing(IntBillDetailInfo::getBeginDate));
        for (int i = 0; i < details.size(); i++) {
            IntBillDetailInfo detail = details.get(i);
            detail.setEndDate(i + 1 < details.size() ? DateUtils.getLastDay(details.get(i + 1).getBeginDate(), 1) : end);
            detail.setDays(DateUtils.getDiffDays(detail.getBeginDate(), detail.getEndDate()));
            detail.setSeq(i + 1);
        }
        return details;
    }
}
