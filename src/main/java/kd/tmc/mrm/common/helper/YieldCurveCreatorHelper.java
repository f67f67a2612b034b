/*
 * Builds chart Y values for a yield curve with each date's rate shifted by the basis points of the
 * section it falls in. Base zero rates come from the inherited chart_getY. For each x date, the
 * first section whose date range contains it adds or subtracts its e_bp4 value divided by 100.
 * Dates outside every section keep the unshifted rate. sectionEntries, sectionDateArray and
 * sectionBooleanArray are indexed in parallel by section.
 */
package kd.tmc.mrm.common.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.tmc.fbp.common.constant.Constants;
import kd.tmc.fbp.common.helper.YieldCurveHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

public class YieldCurveCreatorHelper extends YieldCurveHelper {

    /**
     * 获取每个日期对应的Y坐标（按所在区间的基点偏移）
     * @param xDateList 日期列表
     * @param yield curve对象
     * @param referdate 参考日期
     * @param dateList 日期列表
     * @param result 日期对应的利率
     * @param sectionEntries sectionCfg.sectionentry
     * @param sectionDateArray 各区间的起止日期
     * @param sectionBooleanArray 各区间左右端点是否包含
     * @return 偏移后的Y轴数值列表
     */
    public static List chart_getOffsetY(List<Date> xDateList, DynamicObject yield, Date referdate,
                                        List<Date> dateList, Map<Date, BigDecimal> result,
                                        DynamicObjectCollection sectionEntries,
                                        Date[][] sectionDateArray,
                                        boolean[][] sectionBooleanArray) {

        // When any required input is empty, the result is an empty list even if xDateList has
        // entries.
        List<Number> yNumber = new ArrayList<>(xDateList.size());

        if(EmptyUtil.isAnyoneEmpty(yield, referdate, dateList, result)){
            return yNumber;
        }
        List yList = chart_getY(xDateList, yield, referdate, dateList, result);
        for (int i = 0; i < xDateList.size(); i++) {
            Date date_i = xDateList.get(i);
            // The base rates are read by the same index as xDateList, so the two lists must line
            // up position by position.
            BigDecimal zeroRate = (BigDecimal)yList.get(i);

            //判断date_i在不在某个区间
            for (int j = 0; j < sectionDateArray.length; j++) {
                Date startDate = sectionDateArray[j][0];
                Date endDate = sectionDateArray[j][1];
                boolean isLeftContains = sectionBooleanArray[j][0];
                boolean isRightContains = sectionBooleanArray[j][1];

                // A date equal to startDate matches only when the left end is included, and a date
                // equal to endDate only when the right end is included. A null endDate leaves the
                // section open above.
                if((date_i.after(startDate) || (isLeftContains && date_i.compareTo(startDate)==0))
                        && (endDate == null || date_i.before(endDate) || (isRightContains && date_i.compareTo(endDate)==0))){
                    //if the section matched, then break.
                    DynamicObject sectionEntry = sectionEntries.get(j);
                    String sign = sectionEntry.getString("e_upordown4");
                    BigDecimal bp = sectionEntry.getBigDecimal("e_bp4");
                    // Any sign other than "up", including null, lowers the rate.
                    if("up".equals(sign)) {
                        // The basis points are divided by 100 exactly, so 12.5 bp shift the
                        // rate by 0.125.
                        zeroRate = zeroRate.add(bp.divide(Constants.ONE_HUNDRED));
                    }else{
                        zeroRate = zeroRate.subtract(bp.divide(Constants.ONE_HUNDRED));
                    }
                    // The first containing section wins, so a later section that overlaps it is
                    // never applied.
                    break;
                }
            }
            yNumber.add(zeroRate);
        }
        return yNumber;
    }
}
