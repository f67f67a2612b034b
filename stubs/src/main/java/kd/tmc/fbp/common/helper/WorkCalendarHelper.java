// Replacement for the treasury base library: working days from work calendars. Each row of the collection holds a calendar
// under "fbasedataid"; a calendar lists dates in its "dateentry" rows ("date", "isworkday"); unlisted
// Saturdays and Sundays are non-working.
package kd.tmc.fbp.common.helper;

import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.tmc.fbp.common.util.DateUtils;

public class WorkCalendarHelper {
    private WorkCalendarHelper() {
    }

    /** A day is working when every calendar says so. */
    public static boolean isWorkDay(DynamicObjectCollection workCalendars, Date date) {
        for (DynamicObject row : workCalendars) {
            if (!isWorkDay(row.getDynamicObject("fbasedataid"), date)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWorkDay(DynamicObject calendar, Date date) {
        if (calendar != null) {
            for (DynamicObject listed : calendar.getDynamicObjectCollection("dateentry")) {
                if (DateUtils.getDiffDays(listed.getDate("date"), date) == 1) {
                    return listed.getBoolean("isworkday");
                }
            }
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int weekDay = cal.get(Calendar.DAY_OF_WEEK);
        return weekDay != Calendar.SATURDAY && weekDay != Calendar.SUNDAY;
    }
}
