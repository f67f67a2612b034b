// Replacement for the treasury base library: year bases and settle-date adjustment.
package kd.tmc.fbp.common.helper;

import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.tmc.fbp.common.enums.AdjustMethodEnum;
import kd.tmc.fbp.common.enums.BasisEnum;
import kd.tmc.fbp.common.util.DateUtils;

public class TermHelper {
    private TermHelper() {
    }

    /** Days in a year of the basis: 360 for 360-day bases, else 365. */
    public static int getBasis_YearDay(int years, BasisEnum basis) {
        return years * (basis == BasisEnum.Actual_360 ? 360 : 365);
    }

    /**
     * A working day stays. Otherwise: follow moves to the next working day, preceding to the
     * previous one; the modified forms do the same unless that leaves the month, and then go the
     * other way.
     */
    public static Date callAdjustSettleDate(DynamicObjectCollection workCalendars, Date date, AdjustMethodEnum method) {
        if (method == AdjustMethodEnum.no_adjust || WorkCalendarHelper.isWorkDay(workCalendars, date)) {
            return date;
        }
        boolean forward = method == AdjustMethodEnum.follow || method == AdjustMethodEnum.modified_follow;
        Date moved = nextWorkDay(workCalendars, date, forward);
        boolean modified = method == AdjustMethodEnum.modified_follow || method == AdjustMethodEnum.modified_preceding;
        if (modified && month(moved) != month(date)) {
            moved = nextWorkDay(workCalendars, date, !forward);
        }
        return moved;
    }

    private static Date nextWorkDay(DynamicObjectCollection workCalendars, Date date, boolean forward) {
        Date day = date;
        do {
            day = forward ? DateUtils.getNextDay(day, 1) : DateUtils.getLastDay(day, 1);
        } while (!WorkCalendarHelper.isWorkDay(workCalendars, day));
        return day;
    }

    private static int month(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH);
    }
}
