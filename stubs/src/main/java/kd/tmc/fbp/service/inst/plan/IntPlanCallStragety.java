// Replacement for the treasury base library: interest settlement plan dates, from the interest scheme stored as
// "tbd_interestscheme" under the bill's scheme id: "intereststpd" (year / halfyear / quarter / month
// settle in those months on "settleday", the month's last day when none is set; toyear / toquarter /
// tomonth every 12 / 3 / 1 months from begin; endinterest, custom or no scheme: only at end).
package kd.tmc.fbp.service.inst.plan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.common.model.interest.BizBillInfo;
import kd.tmc.fbp.common.model.interest.IntCalRequest;
import kd.tmc.fbp.common.model.interest.PlanCallResult;
import kd.tmc.fbp.common.util.DateUtils;

public class IntPlanCallStragety {
    public static final String INTEREST_SCHEME = "tbd_interestscheme";

    /** The settlement dates after begin up to end, end included, unique and sorted. */
    public List<PlanCallResult> callPlan(IntCalRequest request) {
        BizBillInfo bill = request.getBizBill();
        Date begin = bill.getBeginDate();
        Date end = bill.getEndDate();
        TreeSet<Date> dates = new TreeSet<>();
        dates.add(end);
        DynamicObject scheme = BusinessDataServiceHelper.loadSingle(bill.getIntSchemeId(), INTEREST_SCHEME);
        String cycle = scheme == null ? null : scheme.getString("intereststpd");
        int toMonths = "toyear".equals(cycle) ? 12 : "toquarter".equals(cycle) ? 3 : "tomonth".equals(cycle) ? 1 : 0;
        int monthStep = "year".equals(cycle) ? 12 : "halfyear".equals(cycle) ? 6 : "quarter".equals(cycle) ? 3 : "month".equals(cycle) ? 1 : 0;
        if (toMonths > 0) {
            for (int k = 1; !DateUtils.getNextMonth(begin, k * toMonths).after(end); k++) {
                dates.add(DateUtils.getNextMonth(begin, k * toMonths));
            }
        } else if (monthStep > 0) {
            int settleDay = scheme.getInt("settleday");
            Calendar cal = Calendar.getInstance();
            cal.setTime(begin);
            cal.set(Calendar.DATE, 1);
            while (!cal.getTime().after(end)) {
                if ((cal.get(Calendar.MONTH) + 1) % monthStep == 0) {
                    int last = cal.getActualMaximum(Calendar.DATE);
                    Calendar day = (Calendar) cal.clone();
                    day.set(Calendar.DATE, settleDay > 0 && settleDay < last ? settleDay : last);
                    if (day.getTime().after(begin) && !day.getTime().after(end)) {
                        dates.add(day.getTime());
                    }
                }
                cal.add(Calendar.MONTH, 1);
            }
        }
        List<PlanCallResult> plan = new ArrayList<>();
        for (Date date : dates) {
            PlanCallResult result = new PlanCallResult();
            result.setBizDate(date);
            result.setPayInt(Boolean.TRUE);
            plan.add(result);
        }
        return plan;
    }
}
