/*
 * Runs two interest helpers end to end on bills made by InterestBills: InterestCalHelper returns
 * the loan's total with its per-period rows, while DepositHelper writes the deposit's plan into
 * the bill's own entry rows.
 */
package kd.tmc.mrm.common.example;

import static kd.tmc.mrm.common.InterestBills.bill;
import static kd.tmc.mrm.common.InterestBills.rate;
import static kd.tmc.mrm.common.InterestBills.repay;
import static kd.tmc.mrm.common.InterestBills.scheme;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.mrm.common.bean.IntBillExtInfo;
import kd.tmc.mrm.common.helper.DepositHelper;
import kd.tmc.mrm.common.helper.InterestCalHelper;

/**
 * Saves a quarterly interest scheme, builds a fixed-rate loan with one repayment and a fixed-rate
 * deposit, and prints the loan's interest cash flow and the deposit's interest plan.
 */
public class InterestExample {

    public static void main(String[] args) {
        // The loan settles on this quarterly scheme; the deposit below passes null for its scheme.
        DynamicObject quarterly = scheme("quarter");

        DynamicObject loan = bill("cfm_loanbill", quarterly, "3.6");
        // The adjustment row carries the same 3.6 as the bill's fixed rate, confirmed on the
        // interest start date.
        rate(loan, "2026-01-01", "3.6");
        repay(loan, "2026-05-01", "400000");
        // The pair's key is the total interest and its value holds one row per settlement period.
        Pair<BigDecimal, List<IntBillExtInfo>> flow = InterestCalHelper.callIntCashFlow(loan);
        System.out.println("Loan 1,000,000 at 3.6% from 2026-01-01 to 2026-07-01, 400,000 repaid on 2026-05-01");
        for (IntBillExtInfo period : flow.getValue()) {
            System.out.printf("  interest on %tF: %s (%tF to %tF)%n", period.getBizDate(), period.getAmount(),
                    period.getBeginDate(), period.getEndDate());
        }
        System.out.println("  total: " + flow.getKey());

        DynamicObject deposit = bill("cim_deposit", null, "1.8");
        // Replaces the Actual_360 basis that bill() sets, so the deposit counts on a 365-day year.
        deposit.set("basis", "Actual_365");
        // The plan is not returned; it is read back from the deposit's incashflowtentry rows
        // below.
        DepositHelper.calIntPlan(deposit);
        System.out.println("Deposit 1,000,000 at 1.8% from 2026-01-01 to 2026-07-01");
        for (DynamicObject row : deposit.getDynamicObjectCollection("incashflowtentry")) {
            System.out.printf("  interest on %tF: %s%n", row.getDate("indate"), row.getBigDecimal("inamount"));
        }
    }
}
