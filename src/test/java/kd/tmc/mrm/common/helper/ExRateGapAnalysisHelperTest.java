/*
 * Checks the exchange-rate gap analysis helpers: which referenced objects count as changed since
 * the bill recorded their times, the chart and grid data cached in the form's custom parameters,
 * and the filtered detail list the bill opens. The fixture saves ten currencies with one detail
 * row each, whose gap amount is a tenth of its report gap. It also saves a row of another bill,
 * which the totals below leave out. Chart amounts are divided by the bill's amount unit of 100.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.obj;
import static kd.tmc.mrm.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.FormView;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class ExRateGapAnalysisHelperTest {
    private DynamicObject bill;
    private DynamicObject org1;
    private DynamicObject org2;
    private final List<DynamicObject> currencies = new ArrayList<>();

    /** Ten currencies: C1..C6 with report gaps 600, -500, 400, -300, 200, -100 in sections 0-2, C7..C10 small, in section 0. */
    @BeforeEach
    void exRateGapBill() {
        DataStore.clear();
        RequestContext.get().setCurrUserId(801L);
        // The current user may see every org, so org permission hides no row in these tests.
        PermissionServiceHelper.grantAllOrgs(801L);
        org1 = save("bos_org", "number", "o1");
        org2 = save("bos_org", "number", "o2");
        bill = save("mrm_exrate_gap_analysis", "amtunit", "100", "amtcolumntitles", "a_b_c",
                "orgs", new MulBasedataDynamicObjectCollection());
        String[] reports = {"600", "-500", "400", "-300", "200", "-100", "50", "40", "30", "20"};
        int[] sections = {0, 1, 2, 0, 1, 2, 0, 0, 0, 0};
        for (int i = 0; i < reports.length; i++) {
            DynamicObject currency = save("bd_currency", "number", "C" + (i + 1));
            currencies.add(currency);
            BigDecimal report = new BigDecimal(reports[i]);
            // Only C1 sits at org2, which the org test relies on.
            save("mrm_exrate_gap_detail", "srcBill", bill, "org", i == 0 ? org2 : org1, "cashflowcurrency", currency,
                    "inorout", report.signum() > 0 ? "in" : "out", "sectionindex", sections[i],
                    "gapamount", report.movePointLeft(1), "reportgapamount", report);
        }
        save("mrm_exrate_gap_detail", "srcBill", 999L, "org", org1, "cashflowcurrency", currencies.get(0),
                "inorout", "in", "sectionindex", 0, "gapamount", new BigDecimal("7777"), "reportgapamount", new BigDecimal("7777"));
    }


    @Test
    void changedReferencesIncludeTheSavedDraft() {
        EntityMetadataCache.getDataEntityType("mrm_exrate_gap_analysis")
                .addProperty("forexquote", GapAnalysisHelperTest.name("外汇牌价"))
                .addProperty("currentanalysisobj", GapAnalysisHelperTest.name("当前分析对象"));
        // t0 is a fixed instant; later is one minute after it.
        Date t0 = new Date(1_790_000_000_000L);
        Date later = new Date(t0.getTime() + 60_000);
        DynamicObject draft = save("mrm_exrate_draft", "modifyTime", later);
        DynamicObject gap = obj("mrm_exrate_gap_analysis",
                "forexquote", obj("bd_forexquote", "modifyTime", later), "forexquotetime", t0,
                "currentanalysisobj", obj("mrm_exrate_analysisobj", "draft", draft), "draftmodifytime", t0);
        // The forex quote changed after its recorded time, and the draft's later time is listed
        // under the current analysis object's name.
        assertEquals(Arrays.asList("外汇牌价", "当前分析对象"), ExRateGapAnalysisHelper.getExRateGapChangedProps(gap));
        gap.set("draftmodifytime", null);
        // With no recorded draft time, the current analysis object is no longer listed.
        assertEquals(Arrays.asList("外汇牌价"), ExRateGapAnalysisHelper.getExRateGapChangedProps(gap));
    }

    @Test
    void chartAndGridDataRankCurrenciesAndFoldTheRest() {
        FormView view = new FormView(bill, "mrm");
        ExRateGapAnalysisHelper.queryAndCacheExRateGapChartData(view);
        Map<String, Object> params = view.getFormShowParameter().getCustomParams();
        // top four by absolute report gap, the rest as "other", reversed
        assertEquals(Arrays.asList("其他", "C4", "C3", "C2", "C1"), params.get("currencyNumbers"));
        assertEquals(Arrays.asList("3.40", "0", "4.00", "0", "6.00"), GapAnalysisHelperTest.plain(params.get("MultiCurInArr")));
        assertEquals(Arrays.asList("-1.00", "-3.00", "0", "-5.00", "0"), GapAnalysisHelperTest.plain(params.get("MultiCurOutArr")));
        assertEquals(Arrays.asList("2.40", "-3.00", "4.00", "-5.00", "6.00"), GapAnalysisHelperTest.plain(params.get("MultiCurArr")));

        @SuppressWarnings("unchecked")
        Map<String, Object>[] data = (Map<String, Object>[]) params.get("data");
        assertEquals(10, data.length);
        assertEquals("C1", data[0].get("currencynumber"));
        assertEquals(new BigDecimal("0.60"), data[0].get("net"));
        // net divides the gap amount, 60 / 100 = 0.60, while totalnet divides the report gap, 600
        // / 100 = 6.00.
        assertEquals(new BigDecimal("6.00"), data[0].get("totalnet"));
        assertEquals("其他", data[9].get("currencynumber"));
        // The grid keeps nine currencies and folds only C10 into the last row: 20 / 100 = 0.20.
        assertEquals(new BigDecimal("0.20"), data[9].get("totalnet"));

        // single currency series per section, on the gap amount
        assertEquals(Arrays.asList("0.74", "0.20", "0.40"), GapAnalysisHelperTest.plain(params.get("inArr")));
        assertEquals(Arrays.asList("-0.30", "-0.50", "-0.10"), GapAnalysisHelperTest.plain(params.get("outArr")));
        assertEquals(Arrays.asList("0.44", "-0.30", "0.30"), GapAnalysisHelperTest.plain(params.get("arr")));
        // Running net: 0.44, then 0.44 - 0.30 = 0.14, then 0.14 + 0.30 = 0.44.
        assertEquals(Arrays.asList("0.44", "0.14", "0.44"), GapAnalysisHelperTest.plain(params.get("sumArr")));
        assertEquals(RequestContext.get().getTraceId(), params.get("currentRequestTraceId"));

        bill.set("currency", currencies.get(1));
        ExRateGapAnalysisHelper.queryAndCacheExRateGapChartData(view);
        // Choosing C2 keeps only its -50 gap in section 1 for the single series, while the
        // multi-currency ranking still lists five entries.
        assertEquals(Arrays.asList("0", "-0.50", "0"), GapAnalysisHelperTest.plain(params.get("arr")));
        assertEquals(5, ((List<?>) params.get("currencyNumbers")).size());
    }

    @Test
    void chosenOrgsNarrowTheChartAndTheDetailList() {
        ((MulBasedataDynamicObjectCollection) bill.get("orgs")).addChosen(org2);
        FormView view = new FormView(bill, "mrm");
        ExRateGapAnalysisHelper.queryAndCacheExRateGapChartData(view);
        // With org2 chosen only C1 remains, so there is nothing to fold into an other entry.
        assertEquals(Arrays.asList("C1"), view.getFormShowParameter().getCustomParam("currencyNumbers"));

        // The caller's always-true filter is combined with the bill's org choice, so the list's
        // filter selects only C1 rows.
        ExRateGapAnalysisHelper.showExRateGapDetailList(view, QFilter.of("1=1"));
        ListShowParameter shown = (ListShowParameter) view.getShownForms().get(0);
        assertEquals("mrm_exrate_gap_detail", shown.getFormId());
        assertEquals("a_b_c", shown.getCustomParam("titleStr"));
        List<Object> currencyIds = new ArrayList<>();
        for (DynamicObject row : QueryServiceHelper.query("mrm_exrate_gap_detail", "cashflowcurrency",
                shown.getListFilterParameter().getFilter().toArray())) {
            currencyIds.add(row.get("cashflowcurrency"));
        }
        assertEquals(Arrays.asList(currencies.get(0).getPkValue()), currencyIds);

        ((MulBasedataDynamicObjectCollection) bill.get("orgs")).clear();
        // After clearing the org choice, the section filter alone leaves the two section-2 rows,
        // C3 and C6.
        ExRateGapAnalysisHelper.showExRateGapDetailList(view, new QFilter("sectionIndex", "=", 2));
        assertEquals(2, QueryServiceHelper.query("mrm_exrate_gap_detail", "id",
                ((ListShowParameter) view.getShownForms().get(1)).getListFilterParameter().getFilter().toArray()).size());
    }
}
