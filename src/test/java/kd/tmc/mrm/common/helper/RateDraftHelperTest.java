/*
 * Checks RateDraftHelper, which pushes sample source bills through registered conversion rules
 * into draft data rows linked to a draft id. The setup stores six loan bills of three loan types
 * and one financial subscription, and registers three rules. The loan rule maps the rate fields
 * and the source id, and only accepts amounts of at least 100. A config lists sources, each a rule
 * id with a bill type and an entity, and the result map carries either the draft id or an error
 * text.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.entry;
import static kd.tmc.mrm.common.TestData.obj;
import static kd.tmc.mrm.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.botp.ConvertRuleElement;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.botp.ConvertMetaServiceHelper;

class RateDraftHelperTest {
    private DynamicObject lpr;

    @BeforeEach
    void sourceBillsAndRules() {
        DataStore.clear();
        lpr = save("tbd_referencerate", "number", "LPR");
        // Bills are saved in this order, so later rows count as newer. The amount-50 loan fails
        // the loan rule's minimum, and the entrust loan is never picked in the results below.
        String[][] loans = {{"loan", "fixed", "500"}, {"sl", "float", "600"}, {"loan", "fixed", "50"},
                {"loan", "float", "700"}, {"entrust", "fixed", "800"}, {"sl", "fixed", "900"}};
        for (String[] loan : loans) {
            save("cfm_loanbill", "loantype", loan[0], "ratetype", loan[1], "amount", new BigDecimal(loan[2]),
                    "fixrate", new BigDecimal("3.6"), "referencerate", obj("tbd_referencerate", "id", lpr.getPkValue()));
        }
        save("cim_finsubscribe", "ratetype", "float", "amount", new BigDecimal("100"), "fixrate", new BigDecimal("2.5"), "referencerate", lpr);

        ConvertRuleElement loanRule = new ConvertRuleElement("loan-rule", "cfm_loanbill", "mrm_rate_draft_data")
                .map("amount", "amount").map("ratetype", "ratetype").map("fixrate", "fixrate")
                .map("referencerate", "referencerate").map("sourcebillid", "id");
        SimpleFilterRow minimum = new SimpleFilterRow();
        minimum.setFieldName("amount");
        minimum.setCompareType(">=");
        minimum.setValue(Collections.singletonList(new FilterValue("100")));
        loanRule.getFilterPolicy().getCondition().getFilterCondition().getFilterRow().add(minimum);
        ConvertMetaServiceHelper.register(loanRule);
        ConvertMetaServiceHelper.register(new ConvertRuleElement("fin-rule", "cim_finsubscribe", "mrm_rate_draft_data").map("amount", "amount")
                .map("ratetype", "ratetype").map("fixrate", "fixrate").map("referencerate", "referencerate"));
        ConvertMetaServiceHelper.register(new ConvertRuleElement("loan-exrate-rule", "cfm_loanbill", "mrm_exrate_draft_data")
                .map("amount", "amount"));
    }

    /**
     * Adds one config row naming the rule and a draft source that carries the bill type number
     * plus the entity's number and display name; error messages use that name.
     */
    private static void source(DynamicObject cfg, String ruleId, String billType, String entity, String name) {
        entry(cfg, "entryentity", "ruleid", ruleId, "sourcebill", obj("mrm_draft_source",
                "sourcebill", obj("bos_billtype", "number", billType), "sourceentity", obj("bos_entity", "number", entity, "name", name)));
    }

    /**
     * Reads back the rows linked to the draft id, ordered by amount, as amount, rate type, fixed
     * rate and reference-rate id.
     */
    private static List<String> savedRows(String entity, String link, Object draftId) {
        List<String> rows = new ArrayList<>();
        for (DynamicObject row : QueryServiceHelper.query(entity, "amount,ratetype,fixrate,referencerate," + link,
                new QFilter(link, "=", draftId).toArray(), "amount", -1)) {
            rows.add(row.getBigDecimal("amount") + " " + row.getString("ratetype") + " " + row.get("fixrate") + " " + row.get("referencerate"));
        }
        return rows;
    }

    @Test
    void rateDraftSamplesTheNewestSourceBillsPerRule() {
        DynamicObject cfg = obj("mrm_draft_cfg");
        // The loan and short-loan bills of at least 100 are 500, 600, 700 and 900, and the newest
        // three of them are 600, 700 and 900.
        source(cfg, "loan-rule", "cfm_loanbill_b_l", "cfm_loanbill", "提款");
        source(cfg, "fin-rule", "cim_finsubscribe", "cim_finsubscribe", "理财申购");
        // The forex bill type and the entry without a rule add no rows, which leaves four in total
        // once the subscription is counted.
        source(cfg, "loan-rule", "tm_forex", "cfm_loanbill", "即期");
        source(cfg, "", "cfm_loanbill_b_l", "cfm_loanbill", "无规则");
        Map<String, Object> result = RateDraftHelper.genRateDraftDataExample(cfg);
        assertNull(result.get("error"));
        Object lprId = lpr.getPkValue();
        // loans and short loans of at least 100, newest three; fixed rows drop the reference rate, floating ones the fixed rate
        assertEquals(Arrays.asList("100 float 2.5 " + lprId, "600 float null " + lprId, "700 float null " + lprId, "900 fixed 3.6 null"),
                savedRows("mrm_rate_draft_data", "ratedraft", result.get("rateDraftId")));
    }

    @Test
    void exchangeRateDraftTakesTheNewestBill() {
        DynamicObject cfg = obj("mrm_exrate_draft_cfg");
        // The exchange-rate rule maps only the amount and applies no minimum, so the newest loan,
        // 900, comes back with the other columns null.
        source(cfg, "loan-exrate-rule", "cfm_loanbill_b_l", "cfm_loanbill", "提款");
        Map<String, Object> result = RateDraftHelper.genExRateDraftDataExample(cfg);
        assertNull(result.get("error"));
        assertEquals(Arrays.asList("900 null null null"), savedRows("mrm_exrate_draft_data", "exratedraft", result.get("rateDraftId")));
    }

    @Test
    void aFailedPushSavesNothingAndNamesTheSource() {
        DynamicObject cfg = obj("mrm_draft_cfg");
        source(cfg, "loan-rule", "cfm_loanbill_b_l", "cfm_loanbill", "提款");
        source(cfg, "missing-rule", "cim_finsubscribe", "cim_finsubscribe", "理财申购");
        source(cfg, "loan-exrate-rule", "cfm_loanbill", "cfm_loanbill", "企业提款");
        // One failing source makes the whole call save nothing, even though the first source would
        // convert.
        Map<String, Object> result = RateDraftHelper.genRateDraftDataExample(cfg);
        // Each failing source gets its own line: its entity name, a colon and the reason. A rule
        // whose target entity does not match the draft type fails just like a missing rule.
        assertEquals("理财申购:No conversion rule missing-rule\n"
                + "企业提款:Rule loan-exrate-rule converts cfm_loanbill to mrm_exrate_draft_data, not cfm_loanbill to mrm_rate_draft_data\n",
                result.get("error"));
        assertTrue(QueryServiceHelper.query("mrm_rate_draft_data", "id", null).isEmpty());

        // An unknown rule yields no filter, and a null argument yields no source bill numbers.
        assertNull(RateDraftHelper.getQFilter("cfm_loanbill", "missing-rule"));
        assertTrue(RateDraftHelper.getSourceBillNumber(null).isEmpty());
    }

}
