/*
 * Saves a sensitivity bill tied to a gap analysis with four month sections and a six-month period,
 * plus detail rows for every section and org. It then checks the list forms that
 * SensitivityAnalysisHelper.showExRateGapDetailList opens on a FormView of that bill, both with
 * and without a caller's filter. The sections helper re-runs each shown list's filter as a query
 * to see which rows pass.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.entry;
import static kd.tmc.mrm.common.TestData.obj;
import static kd.tmc.mrm.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.form.FormView;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class SensitivityAnalysisHelperTest {

    /**
     * The TreeSet drops repeats, since several orgs share each section, and sorts them, so the
     * result compares equal to a plain expected set.
     */
    private static Set<Integer> sections(ListShowParameter shown) {
        Set<Integer> sections = new TreeSet<>();
        for (DynamicObject row : QueryServiceHelper.query("mrm_sens_analysis_detail", "sectionIndex",
                shown.getListFilterParameter().getFilter().toArray())) {
            sections.add(row.getInt("sectionIndex"));
        }
        return sections;
    }

    @Test
    void detailListKeepsTheSectionsBeforeTheLastOneWithinThePeriod() {
        DataStore.clear();
        RequestContext.get().setCurrUserId(901L);
        // Only orgs 1 and 2 are granted, while details are saved for orgs 1 to 3.
        PermissionServiceHelper.grantOrgs(901L, Arrays.asList(1L, 2L));
        EntityMetadataCache.getDataEntityType("mrm_sensitivity")
                .addProperty(new MulBasedataProp("orgs", GapAnalysisHelperTest.name("组织"), "15"));
        DynamicObject cfg = obj("mrm_section_cfg");
        for (int left : new int[]{0, 3, 6, 12}) {
            entry(cfg, "sectionentry", "left", left, "unit", "m");
        }
        DynamicObject gap = save("mrm_gap_analysis", "sectioncfg", DataStore.save(cfg), "amtcolumntitles", "t0_t1_t2_t3");
        DynamicObject bill = obj("mrm_sensitivity", "gapanalysis", gap, "period", 6,
                "orgs", new MulBasedataDynamicObjectCollection(), "referencerate", new MulBasedataDynamicObjectCollection(),
                "currency", new MulBasedataDynamicObjectCollection());
        entry(bill, "scenariosimulation", "name", "up");
        entry(bill, "scenariosimulation", "name", "down");
        DataStore.save(bill);
        DynamicObject cny = save("bd_currency", "number", "CNY");
        // Twelve details: four sections for each of orgs 1 to 3, each with one CNY entry whose
        // draft data names the org.
        for (int section = 0; section < 4; section++) {
            for (long org = 1; org <= 3; org++) {
                DynamicObject detail = obj("mrm_sens_analysis_detail", "sensitivityanalysis", bill, "sectionindex", section);
                entry(detail, "entryentity", "entrycurrency", cny, "draftdata", obj("mrm_rate_draft_data", "org", org));
                DataStore.save(detail);
            }
        }
        // A section-0 detail of another bill (id 5), which the list must keep out.
        save("mrm_sens_analysis_detail", "sensitivityanalysis", 5L, "sectionindex", 0);

        // Shown forms collect in call order: index 0 for this call, index 1 for the next.
        FormView view = new FormView(bill, "mrm");
        SensitivityAnalysisHelper.showExRateGapDetailList(view, null);
        ListShowParameter several = (ListShowParameter) view.getShownForms().get(0);
        assertEquals("mrm_sens_analysis_d_inh", several.getFormId());
        assertEquals("t0_t1_t2_t3", several.getCustomParam("titleStr"));
        // three sections start within 6 months; the list keeps those before the last of them
        assertEquals(new TreeSet<>(Arrays.asList(0, 1)), sections(several));
        // Sections 0 and 1 times the two granted orgs give 4 rows; org 3 and the other bill's row
        // stay out.
        assertEquals(4, QueryServiceHelper.query("mrm_sens_analysis_detail", "id", several.getListFilterParameter().getFilter().toArray()).size());

        // The caller's filter on section 1 narrows the list to that one section and opens the
        // mrm_sens_analysis_detail form instead.
        SensitivityAnalysisHelper.showExRateGapDetailList(view, new QFilter("sectionIndex", "=", 1));
        ListShowParameter filtered = (ListShowParameter) view.getShownForms().get(1);
        assertEquals("mrm_sens_analysis_detail", filtered.getFormId());
        assertEquals(new TreeSet<>(Arrays.asList(1)), sections(filtered));
    }
}
