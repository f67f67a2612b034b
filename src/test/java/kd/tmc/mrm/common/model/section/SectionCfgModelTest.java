/*
 * Checks how SectionCfgModel places dates into sections counted from a base date, how a row's unit
 * and iscontains flag move the bounds, and how three-field section titles become names. A missing
 * config or a malformed title must throw KDBizException.
 */
package kd.tmc.mrm.common.model.section;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.common.util.DateUtils;

class SectionCfgModelTest {

    static Date day(String text) {
        return DateUtils.stringToDate(text, "yyyy-MM-dd");
    }

    /** Sections 0-3, 3-6, 6-12 and over 12 months; the first includes its right bound. */
    static DynamicObject monthConfig() {
        DynamicObject cfg = new DynamicObject("mrm_section_cfg");
        int[] lefts = {0, 3, 6, 12};
        for (int i = 0; i < lefts.length; i++) {
            DynamicObject row = cfg.getDynamicObjectCollection("sectionentry").addNew();
            row.set("left", lefts[i]);
            row.set("unit", "m");
            row.set("iscontains", i == 0);
        }
        return cfg;
    }

    @Test
    void datesFallIntoTheirSections() {
        SectionCfgModel model = new SectionCfgModel(monthConfig(), day("2026-01-01"));
        // Feb 15 lies inside 0 to 3 months and May 1 inside 3 to 6. 2030, past 12 months, falls
        // into the last section, as does a null date.
        assertEquals(0, model.get(day("2026-02-15")).getIndex());
        assertEquals(1, model.get(day("2026-05-01")).getIndex());
        assertEquals(3, model.get(day("2030-01-01")).getIndex());
        assertEquals(3, model.get(null).getIndex());
    }

    @Test
    void boundaryDatesGoByIsContains() {
        SectionCfgModel model = new SectionCfgModel(monthConfig(), day("2026-01-01"));
        // the first row includes its right bound, the second does not
        assertEquals(0, model.get(day("2026-04-01")).getIndex());
        assertEquals(2, model.get(day("2026-07-01")).getIndex());
        // The base date itself belongs to the first section.
        assertEquals(0, model.get(day("2026-01-01")).getIndex());
    }

    @Test
    void dayAndYearUnitsMoveTheBounds() {
        DynamicObject cfg = monthConfig();
        cfg.getDynamicObjectCollection("sectionentry").get(0).set("unit", "d");
        SectionCfgModel days = new SectionCfgModel(cfg, day("2026-01-01"));
        // With the first row in days, Jan 5 is already past its bound of 3 and falls into section
        // 1.
        assertEquals(1, days.get(day("2026-01-05")).getIndex());
        cfg.getDynamicObjectCollection("sectionentry").get(0).set("unit", "y");
        SectionCfgModel years = new SectionCfgModel(cfg, day("2026-01-01"));
        // In years the first section reaches 3 years, so Jan 1, 2028 stays in section 0.
        assertEquals(0, years.get(day("2028-01-01")).getIndex());
    }

    @Test
    void missingConfigIsRefused() {
        assertThrows(KDBizException.class, () -> new SectionCfgModel(null, day("2026-01-01")));
    }

    @Test
    void titlesAndTheirNames() {
        SectionCfgModel model = new SectionCfgModel(monthConfig(), day("2026-01-01"));
        String[] titles = model.getSectionTitles();
        // A lone first field means within, a lone second field means above, and both fields give a
        // range; units d, m and y become days, months and years.
        assertArrayEquals(new String[]{"3,,m", "3,6,m", "6,12,m", ",12,m"}, titles);
        assertEquals("3个月内", SectionCfgModel.generateTitlesName(titles[0]));
        assertEquals("3到6个月", SectionCfgModel.generateTitlesName(titles[1]));
        assertEquals("12个月以上", SectionCfgModel.generateTitlesName(titles[3]));
        assertEquals("2天内", SectionCfgModel.generateTitlesName("2,,d"));
        assertEquals("1到2年", SectionCfgModel.generateTitlesName("1,2,y"));
    }

    @Test
    void malformedTitlesAreRefused() {
        // Refused: a null title, two fields instead of three, an unknown unit, and a title with
        // neither number.
        assertThrows(KDBizException.class, () -> SectionCfgModel.generateTitlesName(null));
        assertThrows(KDBizException.class, () -> SectionCfgModel.generateTitlesName("3,m"));
        assertThrows(KDBizException.class, () -> SectionCfgModel.generateTitlesName("3,6,w"));
        assertThrows(KDBizException.class, () -> SectionCfgModel.generateTitlesName(",,m"));
    }
}
