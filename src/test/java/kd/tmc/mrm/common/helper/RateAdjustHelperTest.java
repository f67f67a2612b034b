/*
 * Checks RateAdjustHelper. updateRateAdjustList rebuilds a loan bill's rateadjustentry rows: one
 * row for a fixed loan, or one per reset date for a floating loan. Each floating rate is the
 * reference rate in force on the confirm date plus the basis-point spread. getCycleDateList is
 * checked directly for monthly, weekly and daily cycles.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.InterestBills.bill;
import static kd.tmc.mrm.common.InterestBills.calendar;
import static kd.tmc.mrm.common.InterestBills.referenceRate;
import static kd.tmc.mrm.common.InterestBills.scheme;
import static kd.tmc.mrm.common.TestData.day;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.DataStore;

class RateAdjustHelperTest {

    @BeforeEach
    void clearStore() {
        DataStore.clear();
    }

    /** Floating from Mon 2026-01-05 to 2026-07-05, reset every 2 months from Mar 5, 2 days ahead, 50 bp spread. */
    private static DynamicObject floatingLoan() {
        DynamicObject loan = bill("cfm_loanbill", scheme("quarter"), "0");
        loan.set("ratetype", "float");
        loan.set("interestdate", day("2026-01-05"));
        loan.set("enddate", day("2026-07-05"));
        loan.set("rateresetdays", 2);
        loan.set("basepoint", new BigDecimal("50"));
        loan.set("rateadjustdate", day("2026-03-05"));
        loan.set("rateadjustcycletype", "M");
        loan.set("rateadjustcycle", 2);
        loan.set("referencerate", referenceRate("LPR1Y", "2025-12-31", "3.00", "2026-03-01", "3.10", "2026-05-01", "2.90"));
        return loan;
    }

    /**
     * Runs the rebuild and renders each row as sequence, confirm date and rate without trailing
     * zeros; every row must also carry a modify date.
     */
    private static List<String> rows(DynamicObject loan) {
        RateAdjustHelper.updateRateAdjustList(loan);
        List<String> rows = new ArrayList<>();
        for (DynamicObject row : loan.getDynamicObjectCollection("rateadjustentry")) {
            assertNotNull(row.getDate("ramodifydate"));
            rows.add(String.format("%d %tF %s", row.getInt("seq"), row.getDate("raconfirmdate"),
                    row.getBigDecimal("rarate").stripTrailingZeros().toPlainString()));
        }
        return rows;
    }

    @Test
    void fixedRateGivesOneRow() {
        DynamicObject loan = bill("cfm_loanbill", scheme("quarter"), "3.6");
        // A fixed loan gets a single row on the interest start date, at the fixed rate.
        assertEquals(Arrays.asList("1 2026-01-01 3.6"), rows(loan));
    }

    @Test
    void floatingRateResetsEveryCycle() {
        // Resets fall on Jan 5, Mar 5, May 5 and the Jul 5 end, each confirmed two days earlier.
        // Jan 3 reads the Dec 31 value 3.00, Mar 3 reads 3.10, and May 3 and Jul 3 read 2.90; 50
        // bp adds 0.5 to each.
        assertEquals(Arrays.asList("1 2026-01-03 3.5", "2 2026-03-03 3.6", "3 2026-05-03 3.4", "4 2026-07-03 3.4"),
                rows(floatingLoan()));
    }

    @Test
    void confirmDatesMoveByTheResetRuleOrCountWorkingDaysForSofr() {
        MulBasedataDynamicObjectCollection calendars = new MulBasedataDynamicObjectCollection();
        calendars.addChosen(calendar("2026-01-01", false));
        DynamicObject loan = floatingLoan();
        loan.set("workcalendar", calendars);
        loan.set("rateresetadjustrule", "preceding");
        // Sat Jan 3 and Sun May 3 move back to Friday
        assertEquals(Arrays.asList("1 2026-01-02 3.5", "2 2026-03-03 3.6", "3 2026-05-01 3.4", "4 2026-07-03 3.4"),
                rows(loan));

        // SOFR counts working days back from the reset date, rather than counting calendar days
        // and then adjusting. From Mon Jan 5 it skips the Jan 1 holiday to reach Dec 31, from Tue
        // May 5 it passes the weekend to Fri May 1, and from Sun Jul 5 it reaches Thu Jul 2.
        DynamicObject sofr = floatingLoan();
        sofr.set("workcalendar", calendars);
        sofr.set("rateresetadjustrule", "preceding");
        sofr.set("issofrrate", true);
        // two working days back, skipping the Jan 1 holiday and weekends
        assertEquals(Arrays.asList("1 2025-12-31 3.5", "2 2026-03-03 3.6", "3 2026-05-01 3.4", "4 2026-07-02 3.4"),
                rows(sofr));
    }

    @Test
    void noReferenceRateValuesIsRefused() {
        DynamicObject loan = floatingLoan();
        // A reference rate with no dated values stops the rebuild with a KDBizException asking for
        // reference-rate data to be maintained.
        loan.set("referencerate", referenceRate("EMPTY"));
        KDBizException e = assertThrows(KDBizException.class, () -> RateAdjustHelper.updateRateAdjustList(loan));
        assertEquals("请维护基础资料应用下的参考利率数据。", e.getMessage());
    }

    @Test
    void weeklyDailyAndMonthEndCycleDates() {
        // A month-end start stays on each month end, so Feb 28 does not pull March back to the
        // 28th. May 31 falls after the May 29 end and is dropped.
        assertEquals(Arrays.asList("2026-01-31", "2026-02-28", "2026-03-31", "2026-04-30"),
                dates(RateAdjustHelper.getCycleDateList(day("2026-01-31"), day("2026-05-29"), "M", 1)));
        // An end date that a step hits exactly is included.
        assertEquals(Arrays.asList("2026-01-19", "2026-02-02", "2026-02-16"),
                dates(RateAdjustHelper.getCycleDateList(day("2026-01-19"), day("2026-02-16"), "W", 2)));
        // Feb 19 is past the Feb 10 end, so ten-day steps give only two dates.
        assertEquals(Arrays.asList("2026-01-30", "2026-02-09"),
                dates(RateAdjustHelper.getCycleDateList(day("2026-01-30"), day("2026-02-10"), "D", 10)));
        // A zero cycle, and an unrecognised lowercase type, each leave only the start date.
        assertEquals(Arrays.asList("2026-01-30"),
                dates(RateAdjustHelper.getCycleDateList(day("2026-01-30"), day("2026-12-31"), "M", 0)));
        assertEquals(Arrays.asList("2026-01-30"),
                dates(RateAdjustHelper.getCycleDateList(day("2026-01-30"), day("2026-12-31"), "m", 1)));
    }

    private static List<String> dates(List<Date> dates) {
        List<String> list = new ArrayList<>();
        for (Date date : dates) {
            list.add(String.format("%tF", date));
        }
        return list;
    }
}
