/*
 * Checks the static lookups on the rate and interest enums: code to constant, code to display
 * name, and the kind predicates, including what comes back for unknown, null and differently cased
 * codes.
 */
package kd.tmc.mrm.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnumLookupTest {

    @Test
    void codesMapToConstantsAndNames() {
        assertEquals(InschemeEnum.QUARTER, InschemeEnum.getByValue("quarter"));
        assertEquals("3,6,9,12", InschemeEnum.getMonths(InschemeEnum.QUARTER));
        // An unknown code gives an empty name from InschemeEnum, while LookBackTypeEnum below
        // returns null for a null code.
        assertEquals("", InschemeEnum.getName("nothing"));
        assertTrue(InschemeEnum.isCustom("custom"));
        assertTrue(InschemeEnum.isToCycle("tomonth"));
        assertFalse(InschemeEnum.isCycle("tomonth"));

        assertEquals(RateAdjustCycleTypeEnum.M, RateAdjustCycleTypeEnum.getByValue("M"));
        // Lookup is case-sensitive: the lowercase form of the known code M finds nothing.
        assertNull(RateAdjustCycleTypeEnum.getByValue("m"));
        assertEquals("周", RateAdjustCycleTypeEnum.getName("W"));

        assertNull(LookBackTypeEnum.getName(null));
        assertTrue(LookBackTypeEnum.isObserve("observe"));
        assertEquals("上升", UpOrDownEnum.getName("up"));
        assertEquals("浮动利率", RateTypeEnum.getName("float"));
        assertEquals("周期性重置", RateAdjustStyleEnum.getName("cycle"));

        assertEquals("放款处理", RateBillTypeEnum.getResName("cim_invest_loanbill"));
        // getResName finds a name for this code while getByValue returns null for the same code.
        assertNull(RateBillTypeEnum.getByValue("cim_invest_loanbill"));
        assertTrue(RateBillTypeEnum.isFinsubscribeBIllType("cim_finsubscribe"));
        assertTrue(RateBillTypeEnum.isCfmBIllType("cfm_loanbill_e_l"));
    }
}
