/*
 * Writes a forecast revenue plan into an investment bill's interest cash flow entries. The
 * per-period interest bills come from RevenueCalcHelper.callIntPlan and rebuild the
 * incashflowtentry rows, one per period with its interest date and amount. Each row holds detail
 * subentries for the rate spans inside that period. Existing rows and subentries are cleared
 * first, so each run replaces the previous plan instead of adding to it.
 */
package kd.tmc.mrm.common.helper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.tmc.fbp.common.enums.BasisEnum;
import kd.tmc.fbp.common.helper.TermHelper;
import kd.tmc.fbp.common.model.interest.IntBillDetailInfo;
import kd.tmc.fbp.common.model.interest.IntBillInfo;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 投资业务单据生成现金流计划里收益调用利息方法和帮助类
 */
public class RevenuePlanCalHelper {
    /**
     * 计算收益预算计划
     * 投资业务单据生成现金流计划里收益调用利息方法和帮助类
     * @param finBill 
     */
    public static void calRevenuePlan(DynamicObject finBill) {
        //调用利息，获取收益计划
        Pair<BigDecimal, List<IntBillInfo>> intBills = RevenueCalcHelper.callIntPlan(finBill);
        // 计算结果入单据
        finBillWriteBack(intBills, finBill);
    }

    /**
     * 计算结果入单据
     * @param interestCals 预测利息计算结果
     * @param finBill 投资业务单据
     */
    private static void finBillWriteBack(Pair<BigDecimal, List<IntBillInfo>> interestCals, DynamicObject finBill) {
        // interestCals  ：预测利息返回的总利息及各期利息
        //  finBill ： 投资业务单据

        String basis = finBill.getString("basis");
        //一年的基准天数
        int yearDay = TermHelper.getBasis_YearDay(1, BasisEnum.getEnum(basis));

        List<IntBillInfo> intBills = interestCals.getValue();
        //获取投资业务单据利息现金流分录，用于写入 期息
        DynamicObjectCollection interestEntryDC = finBill.getDynamicObjectCollection("incashflowtentry");
        // Clearing first means a rerun replaces the old plan; an empty result leaves the entry
        // empty.
        interestEntryDC.clear();
        // Cash flow rows are numbered 1, 2, 3 in the order the interest bills are returned.
        int seq = 1;
        //seq 利息计划的流水号
        //interestEntryDC   现金流分录   每期一行：利息日+期息，下面有利息计算明细
        //subInterestEntryDC  期息明细分录  N条
        for (IntBillInfo intBill : intBills) {
            // Each period's date is its end date, and its amount is the whole interest of that
            // period, while the subentries below split that amount by rate span.
            DynamicObject interestEntryDO = interestEntryDC.addNew();
            //利息期间结束日（利息日）
            Date interestDate = intBill.getBizDate();
            //IntBillInfo 单利息期间的期间利息；IntBillDetailInfo 期间利息按照不同利率的期表信息
            //期息
            BigDecimal interestAmount = intBill.getAmount();
           
            //interestEntryDO --------------------- 投资业务单据 -> 利息现金流分录 -----------------
            interestEntryDO.set("seq", seq++);
            //利息日   利息期间结束日
            interestEntryDO.set("indate", interestDate);
            //期息
            interestEntryDO.set("inamount", interestAmount);

            List<IntBillDetailInfo> details = intBill.getDetails();

            //期息明细分录
            DynamicObjectCollection interestSubEntryDC = interestEntryDO.getDynamicObjectCollection("incashflowtsubentry");
            interestSubEntryDC.clear();

            //期息明细分录（本金，利率，期息，天数,利息）
            for (IntBillDetailInfo detail : details) {
                //期间期表开始日
                Date beginDate = detail.getBeginDate();
                //期间期表结束日
                Date endDate = detail.getEndDate();
                //期间天数
                int days = detail.getDays();
                //本金**
                BigDecimal principle = detail.getPrinciple();
                //利率
                BigDecimal yearRate = detail.getRate();
                //利息*****
                BigDecimal rateAmount = detail.getAmount();

                //subInterestEntryDO  ------------------------  期息明细分录 ------------
                DynamicObject interestSubEntryDO = interestSubEntryDC.addNew();
                // Detail rows keep the seq given by the interest engine rather than being
                // renumbered. Each row gets the same yearDay, the number of days in one year under
                // the bill's basis, which together with days, principal and rate accounts for the
                // interest amount.
                interestSubEntryDO.set("seq", detail.getSeq());
                //期间期表开始日
                interestSubEntryDO.set("intereststartdate", beginDate);
                //期间期表结束日
                interestSubEntryDO.set("interestenddate", endDate);
                //期间天数
                interestSubEntryDO.set("interestdates", days);
                //本金**
                interestSubEntryDO.set("interestbalance", principle);
                //利率
                interestSubEntryDO.set("interestrate", yearRate);
                //一年的基准天数
                interestSubEntryDO.set("interestdays", yearDay);
                //利息*****
                interestSubEntryDO.set("interestamount", rateAmount);
            }
        }
    }
}
