/*
 * Checks InterestCalHelper against loan bills built by the InterestBills helpers, with the
 * in-memory DataStore emptied before each case. callIntCashFlow returns a pair of total interest
 * and per-period IntBillExtInfo records, whose detail rows split where principal or rate changes.
 * The asserted amounts follow principal × rate × days / 360 on a 1,000,000 principal, so a 3.6 %
 * rate earns 100.00 a day. updatePlanListByAdjustRule is checked through a helper that moves two
 * fixed plan dates under each settle-date rule and work-calendar set.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.InterestBills.bill;
import static kd.tmc.mrm.common.InterestBills.calendar;
import static kd.tmc.mrm.common.InterestBills.rate;
import static kd.tmc.mrm.common.InterestBills.repay;
import static kd.tmc.mrm.common.InterestBills.scheme;
import static kd.tmc.mrm.common.TestData.day;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.servicehelper.DataStore;
import kd.tmc.fbp.common.exception.TmcBizException;
import kd.tmc.fbp.common.model.interest.PlanCallResult;
import kd.tmc.mrm.common.bean.IntBillExtInfo;
import kd.tmc.mrm.common.bean.IntBillExtInfo.IntBillDetailExtInfo;
import kd.tmc.mrm.common.bean.InterestCalcParam;
import kd.tmc.mrm.common.enums.RateExtInfo;

class InterestCalHelperTest {

    @BeforeEach
    void clearStore() {
        // Saved rows from earlier cases would otherwise stay visible to later lookups.
        DataStore.clear();
    }

    /**
     * Quarterly loan at 3.6 with a rate row from Jan 1; customSchemeAndMissingRate later moves
     * that row's confirm date to show that a start date with no rate fails.
     */
    private static DynamicObject fixedLoan() {
        DynamicObject loan = bill("cfm_loanbill", scheme("quarter"), "3.6");
        rate(loan, "2026-01-01", "3.6");
        return loan;
    }

    /**
     * Renders each period as an ISO date plus its amount so a whole flow compares as one list;
     * amounts keep their scale, so 8900.00 and 8900 would not match.
     */
    private static List<String> periods(Pair<BigDecimal, List<IntBillExtInfo>> flow) {
        List<String> list = new ArrayList<>();
        for (IntBillExtInfo period : flow.getValue()) {
            list.add(String.format("%tF %s", period.getBizDate(), period.getAmount()));
        }
        return list;
    }

    @Test
    void fixedLoanWithRepaymentPerQuarter() {
        DynamicObject loan = fixedLoan();
        // Principal falls from 1,000,000 to 600,000 on May 1, so the second quarter splits: Mar 31
        // - Apr 30 is 31 days × 100 = 3,100, and May 1 - Jun 29 is 60 days at 60 a day = 3,600,
        // together 6,700. The lone Jun 30 day earns 60.
        repay(loan, "2026-05-01", "400000");
        Pair<BigDecimal, List<IntBillExtInfo>> flow = InterestCalHelper.callIntCashFlow(loan);
        // head not tail: Jan 1 - Mar 30 is 89 days, Mar 31 - Jun 29 splits at the repayment, Jun 30 is one day
        assertEquals(Arrays.asList("2026-03-31 8900.00", "2026-06-30 6700.00", "2026-07-01 60.00"), periods(flow));
        // The total is the sum of the three period amounts: 8,900 + 6,700 + 60 = 15,660.
        assertEquals(new BigDecimal("15660.00"), flow.getKey());
        List<IntBillDetailExtInfo> second = flow.getValue().get(1).getExtDetails();
        assertEquals(2, second.size());
        assertEquals(31, second.get(0).getDays());
        assertEquals(new BigDecimal("600000"), second.get(1).getPrinciple());
        assertEquals(day("2026-06-29"), second.get(1).getEndDate());
    }

    @Test
    void floatingRatesSplitDetailsAndCompoundAddsEarlierInterest() {
        DynamicObject loan = fixedLoan();
        // Only a floating loan reads the Feb 1 rate row, so switching the type is what splits the
        // first period into two detail rows.
        loan.set("ratetype", "float");
        rate(loan, "2026-02-01", "7.2");
        IntBillExtInfo first = InterestCalHelper.callIntCashFlow(loan).getValue().get(0);
        // Jan: 31 days at 3.6, Feb 1 - Mar 30: 58 days at 7.2
        assertEquals(new BigDecimal("3100.00"), first.getExtDetails().get(0).getAmount());
        assertEquals(new BigDecimal("11600.00"), first.getExtDetails().get(1).getAmount());
        assertEquals(new BigDecimal("14700.00"), first.getAmount());

        // Compound calculation adds the interest of earlier detail rows to the principal of later
        // ones, and reports that carried amount as lastTotalInt.
        loan.set("intcalmethod", "compcallint");
        IntBillExtInfo compound = InterestCalHelper.callIntCashFlow(loan).getValue().get(0);
        // (1,000,000 + 3,100) x 7.2% x 58 / 360
        assertEquals(new BigDecimal("11635.96"), compound.getExtDetails().get(1).getAmount());
        assertEquals(new BigDecimal("3100.00"), compound.getExtDetails().get(1).getLastTotalInt());
    }

    @Test
    void sofrSplitsProtocolAndFloatInterest() {
        DynamicObject loan = bill("cfm_loanbill", scheme("endinterest"), "0");
        // With the endinterest scheme the single period runs up to the end date, so it covers Jan
        // 1 - Mar 31.
        loan.set("enddate", day("2026-04-01"));
        loan.set("issofrrate", true);
        // 50 basis points is the 0.5 % float part, so the 4.5 % rate row splits into 4.0 %
        // protocol plus that float.
        loan.set("basepoint", new BigDecimal("50"));
        rate(loan, "2026-01-01", "4.5");
        IntBillExtInfo period = InterestCalHelper.callIntCashFlow(loan).getValue().get(0);
        // 90 days: 4.0 % protocol rate plus 0.5 % float
        assertEquals(new BigDecimal("11250.00"), period.getAmount());
        // Float interest is 1,000,000 × 0.5 % × 90 / 360 = 1,250, already included in the 11,250
        // total.
        assertEquals(new BigDecimal("1250.00"), period.getFloatInt());
        assertEquals(new BigDecimal("0.5"), period.getExtDetails().get(0).getFloatRate());

        // clone must carry the SOFR float flag and the float rate list onto the copy; the other
        // build arguments are left null because only these two fields are checked.
        List<RateExtInfo> floatRates = Collections.singletonList(RateExtInfo.build(day("2026-01-01"), new BigDecimal("0.5")));
        InterestCalcParam copy = InterestCalcParam.build(null, null, null, null, null, 1, null, null, false)
                .setSofrFloatInt(true).setFloatRateList(floatRates).clone();
        assertTrue(copy.isSofrFloatInt());
        assertEquals(floatRates, copy.getFloatRateList());
    }

    @Test
    void sofrLookBackObservationRescalesByConfirmDays() {
        DynamicObject loan = bill("cfm_loanbill", scheme("endinterest"), "0");
        loan.set("interestdate", day("2026-01-05"));
        loan.set("enddate", day("2026-04-06"));
        loan.set("issofrrate", true);
        loan.set("basepoint", new BigDecimal("50"));
        // Observe look-back shifts the observation window two working days earlier, using the
        // calendar that makes Jan 1 a holiday. Mon Jan 5 steps back over Jan 2 and the holiday to
        // Dec 31, and Mon Apr 6 steps back to Thu Apr 2.
        loan.set("lookbacktype", "observe");
        loan.set("rateresetdays", 2);
        MulBasedataDynamicObjectCollection calendars = new MulBasedataDynamicObjectCollection();
        calendars.addChosen(calendar("2026-01-01", false));
        loan.set("workcalendar", calendars);
        rate(loan, "2026-01-05", "4.5");
        IntBillExtInfo period = InterestCalHelper.callIntCashFlow(loan).getValue().get(0);
        IntBillDetailExtInfo detail = period.getExtDetails().get(0);
        // accrual Jan 5 - Apr 5 is 91 days; observed Dec 31 - Apr 2 gives 92
        assertEquals(91, detail.getDays());
        assertEquals(day("2025-12-31"), detail.getBeginConfirmDate());
        assertEquals(day("2026-04-02"), detail.getEndConfirmDate());
        assertEquals(92, detail.getConfirmDays());
        // Protocol interest uses the 92 observed days: 1,000,000 × 4.0 % × 92 / 360 = 10,222.22.
        // The float part uses the 91 accrual days: 1,000,000 × 0.5 % × 91 / 360 = 1,263.89, which
        // brings the period to 11,486.11.
        assertEquals(new BigDecimal("10222.22"), detail.getAmount());
        assertEquals(new BigDecimal("11486.11"), period.getAmount());
    }

    @Test
    void customSchemeAndMissingRate() {
        DynamicObject custom = bill("cfm_loanbill", scheme("custom"), "3.6");
        // A custom scheme yields no periods and a zero total, not an error.
        Pair<BigDecimal, List<IntBillExtInfo>> none = InterestCalHelper.callIntCashFlow(custom);
        assertEquals(BigDecimal.ZERO, none.getKey());
        assertTrue(none.getValue().isEmpty());

        DynamicObject late = fixedLoan();
        // Moving the Jan 1 rate row to Jan 2 leaves the interest start date without a rate, so the
        // calculation throws a TmcBizException saying the start date needs an available rate.
        late.getDynamicObjectCollection("rateadjustentry").get(0).set("raconfirmdate", day("2026-01-02"));
        TmcBizException e = assertThrows(TmcBizException.class, () -> InterestCalHelper.callIntCashFlow(late));
        assertEquals("利息计算开始日必须要有可用利率", e.getMessage());
    }

    @Test
    void planDatesMoveByTheSettleDateRule() {
        // May 31 2026 is a Sunday and Jun 1 is listed as a holiday; May 30 is a working Saturday in one calendar only
        MulBasedataDynamicObjectCollection one = new MulBasedataDynamicObjectCollection();
        one.addChosen(calendar("2026-06-01", false));
        MulBasedataDynamicObjectCollection two = new MulBasedataDynamicObjectCollection();
        two.addChosen(calendar("2026-06-01", false));
        two.addChosen(calendar("2026-06-02", false, "2026-05-30", true));
        // Following skips Sun May 31 and the Jun 1 holiday to reach Jun 2. Preceding and modified
        // following both land on Fri May 29; modified following does so because following would
        // leave May. Adjusted results come back in date order, unlike the input.
        assertEquals(Arrays.asList("2026-03-31", "2026-06-02"), adjusted("follow", one));
        assertEquals(Arrays.asList("2026-03-31", "2026-05-29"), adjusted("preceding", one));
        assertEquals(Arrays.asList("2026-03-31", "2026-05-29"), adjusted("modified_follow", one));
        // With two calendars a day must be working in both. Jun 2 is a holiday in the second, so
        // following reaches Jun 3. Sat May 30 is working only in the second, so preceding still
        // skips it.
        assertEquals(Arrays.asList("2026-03-31", "2026-06-03"), adjusted("follow", two));
        assertEquals(Arrays.asList("2026-03-31", "2026-05-29"), adjusted("preceding", two));
        // No adjustment and an empty rule both return the plan dates unchanged and in input order.
        assertEquals(Arrays.asList("2026-05-31", "2026-03-31"), adjusted("no_adjust", one));
        assertEquals(Arrays.asList("2026-05-31", "2026-03-31"), adjusted("", one));

        // through the cash flow: a monthly scheme's weekend dates follow to Monday
        DynamicObject loan = bill("cfm_loanbill", scheme("month"), "3.6");
        rate(loan, "2026-01-01", "3.6");
        loan.set("enddate", day("2026-05-15"));
        // Each period ends the day before its adjusted date. Sat Jan 31 moves to Mon Feb 2, so Jan
        // 1 - Feb 1 is 32 days × 100 = 3,200. Sat Feb 28 moves to Mar 2, giving 28 days; then come
        // 29 days to Mar 31, 30 to Apr 30 and 15 to the May 15 end date.
        loan.set("payintadjustrule", "follow");
        loan.set("workcalendar", one);
        Pair<BigDecimal, List<IntBillExtInfo>> flow = InterestCalHelper.callIntCashFlow(loan);
        assertEquals(Arrays.asList("2026-02-02 3200.00", "2026-03-02 2800.00", "2026-03-31 2900.00",
                "2026-04-30 3000.00", "2026-05-15 1500.00"), periods(flow));

        MulBasedataDynamicObjectCollection saturday = new MulBasedataDynamicObjectCollection();
        // A calendar that marks Sat May 30 as working lets modified preceding stop there.
        saturday.addChosen(calendar("2026-05-30", true));
        assertEquals(Arrays.asList("2026-03-31", "2026-05-30"), adjusted("modified_preceding", saturday));
    }

    /**
     * Builds a plan with Sun May 31 ahead of Mar 31, so the order of the answer shows whether a
     * rule sorts.
     */
    private static List<String> adjusted(String rule, MulBasedataDynamicObjectCollection calendars) {
        List<PlanCallResult> plan = new ArrayList<>();
        for (String date : new String[]{"2026-05-31", "2026-03-31"}) {
            PlanCallResult result = new PlanCallResult();
            result.setBizDate(day(date));
            plan.add(result);
        }
        List<String> dates = new ArrayList<>();
        for (PlanCallResult result : InterestCalHelper.updatePlanListByAdjustRule(plan, rule, calendars)) {
            dates.add(String.format("%tF", result.getBizDate()));
        }
        return dates;
    }

}
