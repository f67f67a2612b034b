// Replacement for the treasury base library: date arithmetic, formatting and parsing.
package kd.tmc.fbp.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private DateUtils() {
    }

    /** Days from a to b counting both end days: Jan 1 to Jan 1 is 1. */
    public static int getDiffDays(Date a, Date b) {
        return (int) ChronoUnit.DAYS.between(toLocalDate(a), toLocalDate(b)) + 1;
    }

    public static Date getNextDay(Date date, int days) {
        return add(date, Calendar.DATE, days);
    }

    public static Date getLastDay(Date date, int days) {
        return add(date, Calendar.DATE, -days);
    }

    public static Date getNextMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date getNextYear(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    public static String formatString(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static Date stringToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date of pattern " + pattern + ": " + text, e);
        }
    }

    private static Date add(Date date, int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(field, amount);
        return cal.getTime();
    }

    private static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
