/*
 * Checks that YieldCurveCreatorHelper.chart_getOffsetY reads rates off a two-point curve,
 * interpolating by days, and moves each date by the basis points of its section.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.day;
import static kd.tmc.mrm.common.TestData.entry;
import static kd.tmc.mrm.common.TestData.obj;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;

class YieldCurveCreatorHelperTest {

    @Test
    void shiftsEachDateByItsSectionsBasisPoints() {
        DynamicObject cfg = obj("mrm_section_cfg");
        entry(cfg, "sectionentry", "e_upordown4", "up", "e_bp4", new BigDecimal("12.5"));
        entry(cfg, "sectionentry", "e_upordown4", "down", "e_bp4", new BigDecimal("25"));
        Date jan = day("2026-01-01");
        Date apr = day("2026-04-01");
        Date jul = day("2026-07-01");
        Map<Date, BigDecimal> rates = new HashMap<>();
        rates.put(jan, new BigDecimal("2.0"));
        rates.put(jul, new BigDecimal("3.0"));
        // Expected: Jan 1 is 2.0 + 12.5 bp = 2.125. Apr 1 is 2.0 + 90/181 ≈ 2.497238, less 25 bp =
        // 2.247238. Jul 1 is 3.0 − 0.25 = 2.75. 2030 lies in no section and keeps 3.0.
        List<?> ys = YieldCurveCreatorHelper.chart_getOffsetY(Arrays.asList(jan, apr, jul, day("2030-01-01")),
                obj("mrm_yield_curve"), jan, Arrays.asList(jan, jul), rates,
                cfg.getDynamicObjectCollection("sectionentry"),
                new Date[][]{{jan, apr}, {apr, jul}}, new boolean[][]{{true, false}, {true, true}});
        // Apr 1 lies 90 of 181 days along the curve and opens the second section
        assertEquals(Arrays.asList(new BigDecimal("2.125"), new BigDecimal("2.247238"), new BigDecimal("2.75"),
                new BigDecimal("3.0")), ys);
    }
}
