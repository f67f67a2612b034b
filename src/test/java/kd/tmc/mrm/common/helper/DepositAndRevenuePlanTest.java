/*
 * Checks the interest plans written into a bill's incashflowtentry rows: DepositHelper for fixed
 * and floating deposits, and RevenuePlanCalHelper for a subscription settled quarterly. cashFlows
 * flattens each plan row and its detail rows into text, so one assertion compares the whole plan,
 * scale included.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.InterestBills.bill;
import static kd.tmc.mrm.common.InterestBills.referenceRate;
import static kd.tmc.mrm.common.InterestBills.repay;
import static kd.tmc.mrm.common.InterestBills.scheme;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.DataStore;

class DepositAndRevenuePlanTest {

    @BeforeEach
    void clearStore() {
        DataStore.clear();
    }

    /** Each interest row, then its detail rows. */
    private static List<String> cashFlows(DynamicObject bill) {
        List<String> list = new ArrayList<>();
        for (DynamicObject row : bill.getDynamicObjectCollection("incashflowtentry")) {
            list.add(String.format("%d %tF %s", row.getInt("seq"), row.getDate("indate"), row.getBigDecimal("inamount")));
            for (DynamicObject sub : row.getDynamicObjectCollection("incashflowtsubentry")) {
                list.add(String.format("  %tF-%tF %d %s %s %d %s", sub.getDate("intereststartdate"), sub.getDate("interestenddate"),
                        sub.getInt("interestdates"), sub.getBigDecimal("interestbalance").toPlainString(),
                        sub.getBigDecimal("interestrate"), sub.getInt("interestdays"), sub.getBigDecimal("interestamount")));
            }
        }
        return list;
    }

    private static DynamicObject deposit() {
        DynamicObject deposit = bill("cim_deposit", null, "1.8");
        deposit.set("basis", "Actual_365");
        return deposit;
    }

    @Test
    void fixedDepositPaysAtMaturity() {
        DynamicObject deposit = deposit();
        DepositHelper.calIntPlan(deposit);
        // A second run still leaves a single plan row rather than adding another; 1,000,000 × 1.8%
        // × 181 / 365 = 8926.027397.
        DepositHelper.calIntPlan(deposit);
        // head not tail: Jan 1 - Jun 30 is 181 days
        assertEquals(Arrays.asList("1 2026-07-01 8926.027397",
                "  2026-01-01-2026-06-30 181 1000000 1.8 365 8926.027397"), cashFlows(deposit));
    }

    @Test
    void floatingDepositSplitsAtReferenceRateChanges() {
        DynamicObject deposit = deposit();
        deposit.set("ratetype", "float");
        deposit.set("basepoint", new BigDecimal("10"));
        // The rate is the reference rate plus 10 basis points, split at the 2026-04-01 change:
        // 1,000,000 × 2.1% × 90 / 365 = 5178.082192, then 1,000,000 × 2.5% × 91 / 365 =
        // 6232.876712.
        deposit.set("referencerate", referenceRate("SHIBOR3M", "2026-01-01", "2.0", "2026-04-01", "2.4"));
        DepositHelper.calIntPlan(deposit);
        assertEquals(Arrays.asList("1 2026-07-01 11410.958904",
                "  2026-01-01-2026-03-31 90 1000000 2.100000 365 5178.082192",
                "  2026-04-01-2026-06-30 91 1000000 2.500000 365 6232.876712"), cashFlows(deposit));

        deposit.set("referencerate", referenceRate("NONE", "2025-01-01", "2.0"));
        // A reference rate whose only value is dated 2025-01-01, before the term, makes the plan
        // fail with a business exception.
        assertThrows(KDBizException.class, () -> DepositHelper.calIntPlan(deposit));
    }

    @Test
    void revenuePlanPerSettlementPeriod() {
        DynamicObject finBill = bill("cim_finsubscribe", scheme("quarter"), "3.6");
        repay(finBill, "2026-05-01", "400000");
        // Detail rows end the day before each plan date, and the 400,000 repayment lowers the
        // balance from 2026-05-01: 1,000,000 × 3.6% × 89 / 360 = 8900.00, then 600,000 × 3.6% × 60
        // / 360 = 3600.00.
        RevenuePlanCalHelper.calRevenuePlan(finBill);
        assertEquals(Arrays.asList("1 2026-03-31 8900.00",
                "  2026-01-01-2026-03-30 89 1000000 3.6 360 8900.00",
                "2 2026-06-30 6700.00",
                "  2026-03-31-2026-04-30 31 1000000 3.6 360 3100.00",
                "  2026-05-01-2026-06-29 60 600000 3.6 360 3600.00",
                "3 2026-07-01 60.00",
                "  2026-06-30-2026-06-30 1 600000 3.6 360 60.00"), cashFlows(finBill));

        finBill.set("ratetype", "float");
        finBill.set("planrevenue", new BigDecimal("7.2"));
        RevenuePlanCalHelper.calRevenuePlan(finBill);
        // On a floating-rate bill the planned revenue 7.2 replaces the 3.6 fixed rate: 1,000,000 ×
        // 7.2% × 89 / 360 = 17800.00.
        assertEquals("1 2026-03-31 17800.00", cashFlows(finBill).get(0));
    }
}
