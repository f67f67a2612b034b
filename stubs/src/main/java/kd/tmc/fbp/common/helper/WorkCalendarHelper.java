// Replacement for the treasury base library: working days from work calendars.
package kd.tmc.fbp.common.helper;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObjectCollection;

public class WorkCalendarHelper {
    private WorkCalendarHelper() {
    }

    public static boolean isWorkDay(DynamicObjectCollection workCalendars, Date date) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
