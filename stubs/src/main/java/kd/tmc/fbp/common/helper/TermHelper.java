// Replacement for the treasury base library: year bases and settle-date adjustment.
package kd.tmc.fbp.common.helper;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.tmc.fbp.common.enums.AdjustMethodEnum;
import kd.tmc.fbp.common.enums.BasisEnum;

public class TermHelper {
    private TermHelper() {
    }

    /** Days in a year of the basis: 360 for 360-day bases, else 365. */
    public static int getBasis_YearDay(int years, BasisEnum basis) {
        return years * (basis == BasisEnum.Actual_360 ? 360 : 365);
    }

    public static Date callAdjustSettleDate(DynamicObjectCollection workCalendars, Date date, AdjustMethodEnum method) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
