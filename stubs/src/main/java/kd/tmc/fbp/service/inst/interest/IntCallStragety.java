// Replacement for the treasury base library: the interest engine: accrues day by day from the bill, its repayments and rates.
package kd.tmc.fbp.service.inst.interest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.tmc.fbp.common.enums.IntCalMethodEnum;
import kd.tmc.fbp.common.helper.TermHelper;
import kd.tmc.fbp.common.model.interest.BizBillInfo;
import kd.tmc.fbp.common.model.interest.IntBillDetailInfo;
import kd.tmc.fbp.common.model.interest.IntBillInfo;
import kd.tmc.fbp.common.model.interest.IntCalRequest;
import kd.tmc.fbp.common.model.interest.PlanCallResult;
import kd.tmc.fbp.common.model.interest.RateInfo;
import kd.tmc.fbp.common.util.DateUtils;

public class IntCallStragety implements IIntCallStragety {
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Head-not-tail accrues from begin to the day before end. One detail per run of days with the
     * same balance and rate; amount = balance x rate / 100 x days / basis days, the compound method
     * adding the interest accrued before the detail to the balance, rounded half up to the scale (2
     * when none is given). No accrual day gives null.
     */
    @Override
    public IntBillInfo callInt(IntCalRequest request) {
        BizBillInfo bill = request.getBizBill();
        Date begin = bill.getBeginDate();
        Date last = DateUtils.getLastDay(bill.getEndDate(), 1);
        if (last.before(begin)) {
            return null;
        }
        int scale = bill.getScale() == null ? 2 : bill.getScale();
        int basisDays = TermHelper.getBasis_YearDay(1, bill.getBasis());
        boolean compound = bill.getIntCalMethod() == IntCalMethodEnum.compcallint;
        BigDecimal accrued = bill.getLastTotalInt() == null ? BigDecimal.ZERO : bill.getLastTotalInt();

        List<IntBillDetailInfo> details = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        Date runBegin = begin;
        BigDecimal runBalance = balanceOn(request, bill, begin);
        BigDecimal runRate = rateOn(request, begin);
        for (Date day = begin; !day.after(last); day = DateUtils.getNextDay(day, 1)) {
            Date next = DateUtils.getNextDay(day, 1);
            boolean runEnds = next.after(last);
            BigDecimal nextBalance = runEnds ? null : balanceOn(request, bill, next);
            BigDecimal nextRate = runEnds ? null : rateOn(request, next);
            if (runEnds || nextBalance.compareTo(runBalance) != 0 || nextRate.compareTo(runRate) != 0) {
                IntBillDetailInfo detail = new IntBillDetailInfo();
                detail.setBeginDate(runBegin);
                detail.setEndDate(day);
                detail.setDays(DateUtils.getDiffDays(runBegin, day));
                detail.setPrinciple(runBalance);
                detail.setRate(runRate);
                detail.setBasisDay(basisDays);
                BigDecimal base = compound ? runBalance.add(accrued) : runBalance;
                BigDecimal amount = base.multiply(runRate).multiply(BigDecimal.valueOf(detail.getDays()))
                        .divide(HUNDRED.multiply(BigDecimal.valueOf(basisDays)), scale, RoundingMode.HALF_UP);
                detail.setAmount(amount);
                detail.setLastTotalInt(accrued);
                detail.setSeq(details.size() + 1);
                details.add(detail);
                accrued = accrued.add(amount);
                total = total.add(amount);
                runBegin = next;
                runBalance = nextBalance;
                runRate = nextRate;
            }
        }
        IntBillInfo result = new IntBillInfo();
        result.setPeriod(bill.getPeriod());
        result.setSeq(bill.getPeriod());
        result.setBizDate(bill.getEndDate());
        result.setBeginDate(begin);
        result.setEndDate(last);
        result.setDetails(details);
        result.setAmount(total);
        return result;
    }

    /** The principal less repayments dated on or before the day. */
    private static BigDecimal balanceOn(IntCalRequest request, BizBillInfo bill, Date day) {
        BigDecimal balance = bill.getLoanAmount();
        if (request.getRepayList() != null) {
            for (PlanCallResult repay : request.getRepayList()) {
                if (!repay.getBizDate().after(day) && repay.getPrinciple() != null) {
                    balance = balance.subtract(repay.getPrinciple());
                }
            }
        }
        return balance;
    }

    /** The rate with the latest effective date on or before the day; zero when none. */
    private static BigDecimal rateOn(IntCalRequest request, Date day) {
        RateInfo found = null;
        for (RateInfo rate : request.getRateList()) {
            if (!rate.getEffectiveDate().after(day) && (found == null || rate.getEffectiveDate().after(found.getEffectiveDate()))) {
                found = rate;
            }
        }
        return found == null || found.getRate() == null ? BigDecimal.ZERO : found.getRate();
    }
}
