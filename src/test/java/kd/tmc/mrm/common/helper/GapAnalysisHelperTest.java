/*
 * Checks the rate gap analysis helpers on mrm_gap_analysis bills. It covers which referenced
 * objects changed since the bill recorded their times, the chart series cached in the form's
 * custom parameters, how a balance is carried into later sections, and the detail list opened for
 * rows the user may see. The fixture saves a bill with an amount unit of 10000 and four empty
 * multi-select collections. Each detail row holds gap amounts in entry rows, each tied to a
 * currency and, through its draft data, to the LPR rate and an org. ExRateGapAnalysisHelperTest
 * reuses name and plain.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.entry;
import static kd.tmc.mrm.common.TestData.obj;
import static kd.tmc.mrm.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.form.FormView;
import kd.bos.form.ShowType;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class GapAnalysisHelperTest {
    private DynamicObject cny;
    private DynamicObject usd;
    private DynamicObject org1;
    private DynamicObject org2;
    private DynamicObject lpr;
    private DynamicObject bill;

    @BeforeEach
    void gapBill() {
        DataStore.clear();
        RequestContext.get().setCurrUserId(701L);
        // User 701 may see all orgs; the detail list test later switches to user 702, who sees
        // only org2.
        PermissionServiceHelper.grantAllOrgs(701L);
        cny = save("bd_currency", "number", "CNY");
        usd = save("bd_currency", "number", "USD");
        org1 = save("bos_org", "number", "o1");
        org2 = save("bos_org", "number", "o2");
        lpr = save("tbd_referencerate", "number", "LPR");
        // Empty multi-selects leave the chart rows un-narrowed; choosing an entry in one narrows
        // them.
        bill = save("mrm_gap_analysis", "amtunit", "10000", "amtcolumntitles", "a_b_c",
                "orgs", new MulBasedataDynamicObjectCollection(), "referencerate", new MulBasedataDynamicObjectCollection(),
                "currency", new MulBasedataDynamicObjectCollection(), "subjects", new MulBasedataDynamicObjectCollection());
    }

    static LocaleString name(String text) {
        return new LocaleString(text);
    }

    /**
     * amountCurrencyOrg is read in threes (gap amount text, currency, org), and each triple
     * becomes one entry row, so its length must be a multiple of three.
     */
    private DynamicObject detail(Object srcBillId, int section, DynamicObject subject, String type, Object... amountCurrencyOrg) {
        DynamicObject detail = obj("mrm_gap_analysis_detail", "srcBillId", srcBillId, "sectionIndex", section,
                "subject", subject, "subjectType", type);
        for (int i = 0; i < amountCurrencyOrg.length; i += 3) {
            entry(detail, "entryentity", "gapamount", new BigDecimal((String) amountCurrencyOrg[i]),
                    "entrycurrency", amountCurrencyOrg[i + 1],
                    "draftdata", obj("mrm_rate_draft_data", "referencerate", lpr, "org", amountCurrencyOrg[i + 2]));
        }
        return DataStore.save(detail);
    }

    /**
     * Section 0 gets a CNY in row of 10000 + 20000 for subject a at org1 and a USD out row of
     * -5000 for subject b at org2. Section 2 gets 12345.67. The section 1 row belongs to bill
     * 12345 and is left out of the chart and the detail list.
     */
    private void threeSections(DynamicObject a, DynamicObject b) {
        Object id = bill.getPkValue();
        detail(id, 0, a, "in", "10000", cny, org1, "20000", cny, org1);
        detail(id, 0, b, "out", "-5000", usd, org2);
        detail(id, 2, a, "in", "12345.67", cny, org1);
        detail(12345L, 1, a, "in", "99999", cny, org1);
    }

    /** The amounts of a chart array as plain strings. */
    static List<String> plain(Object array) {
        List<String> list = new ArrayList<>();
        // The cast needs a BigDecimal[]; toPlainString keeps the scale, so an empty section's 0
        // and a present zero of 0.00 stay distinct.
        for (BigDecimal value : (BigDecimal[]) array) {
            list.add(value.toPlainString());
        }
        return list;
    }

    @Test
    void changedReferencesByModifyTimeToTheSecond() {
        EntityMetadataCache.getDataEntityType("mrm_gap_analysis").addProperty("forexquote", name("外汇牌价"))
                .addProperty("subjectsystem", name("科目体系")).addProperty("sectioncfg", name("分段配置"))
                .addProperty("currentanalysisobj", name("当前分析对象")).addProperty("futureanalysisobj", name("未来分析对象"));
        Date t0 = new Date(1_790_000_000_000L);
        // Half a second after t0 is still the same second, so the forex quote is not listed
        // although its time is later.
        Date sameSecond = new Date(t0.getTime() + 500);
        // Two seconds after t0 counts as a change.
        Date later = new Date(t0.getTime() + 2000);
        DynamicObject gap = obj("mrm_gap_analysis",
                "forexquote", obj("bd_forexquote", "modifytime", sameSecond), "forexquotetime", t0,
                "subjectSystem", obj("mrm_subject_system", "modifyTime", later), "subjectsystemtime", t0,
                "sectioncfg", obj("mrm_section_cfg", "modifyTime", t0), "sectioncfgtime", t0,
                "currentanalysisobj", obj("mrm_analysisobj", "modifyTime", t0), "currentanalysisobjtime", t0,
                "draft", obj("mrm_rate_draft", "modifyTime", later), "drafttime", t0);
        MulBasedataDynamicObjectCollection future = new MulBasedataDynamicObjectCollection();
        future.addChosen(obj("mrm_analysisobj", "modifyTime", t0));
        future.addChosen(obj("mrm_analysisobj", "modifyTime", later));
        gap.set("futureanalysisobj", future);
        entry(gap, "entryentity", "e_futureanalysisobjtime", t0);
        // One recorded time row for each of the two chosen future objects; the second object is
        // newer than its row.
        entry(gap, "entryentity", "e_futureanalysisobjtime", t0);
        // The section config and the current analysis object match their times, yet the current
        // analysis object is listed because the draft changed after drafttime. The future objects
        // are listed once although only one of them changed.
        assertEquals(Arrays.asList("科目体系", "当前分析对象", "未来分析对象"), GapAnalysisHelper.getChangedProps(gap));
    }

    @Test
    void chartDataSumsGapsPerSectionAndDirection() {
        DynamicObject a = save("mrm_subject", "number", "A");
        threeSections(a, save("mrm_subject", "number", "B"));
        FormView view = new FormView(bill, "mrm");
        // The flag is set before the query, and a query that finds rows removes it.
        view.getFormShowParameter().setCustomParam("EmptyChartData", "YES");
        GapAnalysisHelper.queryAndCacheGapChartData(view);
        Map<String, Object> params = view.getFormShowParameter().getCustomParams();
        // Section 0 nets (10000 + 20000 - 5000) / 10000 = 2.50. Section 1 holds only the other
        // bill's row, so it shows 0. Section 2 is 12345.67 / 10000, rounded to 1.23.
        assertEquals(Arrays.asList("2.50", "0", "1.23"), plain(params.get("arr")));
        assertEquals(Arrays.asList("3.00", "0", "1.23"), plain(params.get("inArr")));
        // Section 2 has rows but no out amount, so it shows 0.00, while the empty section 1 shows
        // 0.
        assertEquals(Arrays.asList("-0.50", "0", "0.00"), plain(params.get("outArr")));
        // Running totals of the net: 2.50, then 2.50 + 0, then 2.50 + 1.23 = 3.73.
        assertEquals(Arrays.asList("2.50", "2.50", "3.73"), plain(params.get("sumArr")));
        // sumIn is 3.00 + 1.23 and sumOut the single -0.50.
        assertEquals(new BigDecimal("4.23"), params.get("sumIn"));
        assertEquals(new BigDecimal("-0.50"), params.get("sumOut"));
        assertEquals(new BigDecimal("3.73"), params.get("sum"));
        assertEquals(RequestContext.get().getTraceId(), params.get("currentRequestTraceId"));
        assertFalse(params.containsKey("EmptyChartData"));

        // a chosen currency or org narrows the rows; nothing left leaves the old chart data out
        ((MulBasedataDynamicObjectCollection) bill.get("currency")).addChosen(usd);
        GapAnalysisHelper.queryAndCacheGapChartData(view);
        // With USD chosen only the -5000 row is left, and arr holds a single value.
        assertEquals(Arrays.asList("-0.50"), plain(params.get("arr")));
        ((MulBasedataDynamicObjectCollection) bill.get("orgs")).addChosen(org1);
        GapAnalysisHelper.queryAndCacheGapChartData(view);
        // USD at org1 matches no row, so the flag returns and the previous series are removed
        // rather than left in place.
        assertEquals("YES", params.get("EmptyChartData"));
        assertNull(params.get("arr"));
        assertNull(params.get("sum"));

        // on a bill whose declared multi-selects were never touched, nothing narrows the rows
        EntityMetadataCache.getDataEntityType("mrm_gap_analysis").addProperty(new MulBasedataProp("orgs", name("组织"), "15"))
                .addProperty(new MulBasedataProp("referencerate", name("参照利率"), null))
                .addProperty(new MulBasedataProp("currency", name("币种"), null))
                .addProperty(new MulBasedataProp("subjects", name("科目"), null));
        DynamicObject untouched = save("mrm_gap_analysis", "amtunit", "10000", "amtcolumntitles", "a_b_c");
        detail(untouched.getPkValue(), 0, a, "in", "10000", cny, org1);
        detail(untouched.getPkValue(), 1, a, "out", "-5000", usd, org2);
        FormView untouchedView = new FormView(untouched, "mrm");
        GapAnalysisHelper.queryAndCacheGapChartData(untouchedView);
        // Both rows count: 10000 / 10000 = 1.00 in section 0 and -5000 / 10000 = -0.50 in section
        // 1.
        assertEquals(Arrays.asList("1.00", "-0.50"), plain(untouchedView.getFormShowParameter().getCustomParams().get("arr")));
    }

    @Test
    void balanceIsCarriedIntoSectionsWithoutBalanceRows() {
        DynamicObject balance = save("mrm_subject", "number", "BAL");
        DynamicObject a = save("mrm_subject", "number", "A");
        // The A leaf's mapping tag selects loan bills and the BAL leaf's tag selects the two
        // balance source bills, both in the same filterRow form as saved conditions.
        String loans = "{\"filterRow\":[{\"fieldName\":\"sourcebill\",\"compareType\":\"in\",\"baseDataIds\":[{\"value\":\"cfm_loanbill\"}]}]}";
        String balances = "{\"filterRow\":[{\"fieldName\":\"sourcebill\",\"compareType\":\"in\",\"baseDataIds\":[{\"value\":\"ifm_accountbalance\"},{\"value\":\"bei_bankbalance\"}]}]}";
        DynamicObject system = obj("mrm_subject_system");
        // A non-leaf root row comes first in the tree entry, before the two leaves.
        entry(system, "subjecttreeentry", "isleaf", false, "subject", save("mrm_subject", "number", "ROOT"));
        entry(system, "subjecttreeentry", "isleaf", true, "mapping_tag", loans, "subject", a, "direct", "out");
        entry(system, "subjecttreeentry", "isleaf", true, "mapping_tag", balances, "subject", balance, "direct", "in");
        bill.set("subjectsystem", DataStore.save(system));
        // Balance carrying is switched on, and an amount unit of 1 leaves amounts unscaled.
        bill.set("iscalcbalance_ext", true);
        bill.set("amtunit", "1");
        Object id = bill.getPkValue();
        detail(id, 0, balance, "in", "100", cny, org1);
        detail(id, 0, a, "out", "-30", cny, org1);
        detail(id, 1, a, "in", "10", cny, org1);
        detail(id, 2, a, "in", "5", cny, org1);
        FormView view = new FormView(bill, "mrm");
        GapAnalysisHelper.queryAndCacheGapChartData(view);
        Map<String, Object> params = view.getFormShowParameter().getCustomParams();
        // balance 100, then 100 - 30 = 70, then 70 + 10 = 80
        assertEquals(Arrays.asList("100.00", "80.00", "85.00"), plain(params.get("inArr")));
        // Net is 100 - 30 = 70 in section 0. From section 1 on, the carried balance counts as
        // inflow, so in and net both read 70 + 10 = 80 and then 80 + 5 = 85.
        assertEquals(Arrays.asList("70.00", "80.00", "85.00"), plain(params.get("arr")));

        // a subject choice without the balance subject adds no balance
        ((MulBasedataDynamicObjectCollection) bill.get("subjects")).addChosen(a);
        GapAnalysisHelper.queryAndCacheGapChartData(view);
        // With only A chosen, BAL's 100 is dropped and nothing is carried, so each section shows
        // A's own net.
        assertEquals(Arrays.asList("-30.00", "10.00", "5.00"), plain(params.get("arr")));
    }

    @Test
    void detailListShowsTheBillsVisibleRows() {
        DynamicObject a = save("mrm_subject", "number", "A");
        threeSections(a, save("mrm_subject", "number", "B"));
        RequestContext.get().setCurrUserId(702L);
        PermissionServiceHelper.grantOrgs(702L, Arrays.asList((Long) org2.getPkValue()));
        FormView view = new FormView(bill, "mrm");
        GapAnalysisHelper.showGapAnalysisDetail(view, null);
        ListShowParameter shown = (ListShowParameter) view.getShownForms().get(0);
        assertEquals("mrm_gap_analysis_detail", shown.getFormId());
        // The list opens in a new tab of the main page and carries the bill's column titles.
        assertEquals(ShowType.MainNewTabPage, shown.getOpenStyle().getShowType());
        assertEquals("a_b_c", shown.getCustomParam("titleStr"));
        // User 702 sees only org2, whose single row, the USD out row, lies in section 0.
        assertEquals(new TreeSet<>(Arrays.asList(0)), sections(shown.getListFilterParameter().getFilter()));

        RequestContext.get().setCurrUserId(701L);
        GapAnalysisHelper.showGapAnalysisDetail(view, new QFilter("sectionIndex", ">", 0));
        // Back as user 701, the caller's filter keeps sections above 0, and section 1 drops out
        // because its only row belongs to bill 12345.
        assertEquals(new TreeSet<>(Arrays.asList(2)),
                sections(((ListShowParameter) view.getShownForms().get(1)).getListFilterParameter().getFilter()));
    }

    /**
     * The distinct section indexes a list filter selects, in ascending order.
     */
    static Set<Integer> sections(QFilter filter) {
        Set<Integer> sections = new TreeSet<>();
        for (DynamicObject row : QueryServiceHelper.query("mrm_gap_analysis_detail", "sectionIndex", filter.toArray())) {
            sections.add(row.getInt("sectionIndex"));
        }
        return sections;
    }
}
