/*
 * Checks which stored bills the filter from DataGetDefFilterHelper.getDefQFilter lets through, per
 * entity and source bill type. Each test saves matching and non-matching bills, runs the filter
 * through the store's query and compares the selected ids. Ids come back in descending order, so
 * the expected lists run newest first. The store is cleared before each test, so rows never carry
 * over between tests.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.enums.ProductTypeEnum;

class DataGetDefFilterHelperTest {

    @BeforeEach
    void clearStore() {
        DataStore.clear();
    }

    /** The ids the default filter selects, newest first, as RateDraftHelper queries them. */
    private static List<Object> selected(String entity, String billType) {
        QFilter filter = DataGetDefFilterHelper.getDefQFilter(entity, billType);
        List<Object> ids = new ArrayList<>();
        // At most ten rows are read; no test saves more than five bills of one entity, so the
        // limit never cuts a result.
        for (DynamicObject row : QueryServiceHelper.query(entity, "id", new QFilter[]{filter}, "id desc", 10)) {
            ids.add(row.get("id"));
        }
        return ids;
    }

    @Test
    void loanBillsBySourceBillType() {
        DynamicObject org = save("bos_org", "number", "o1");
        Object bond = save("cfm_loanbill_bond", "loantype", "bond").getPkValue();
        save("cfm_loanbill_bond", "loantype", "loan");
        // Without a source bill type, only the bond-type row of the bond entity passes.
        assertEquals(Arrays.asList(bond), selected("cfm_loanbill_bond", null));

        Object bank = save("cfm_loanbill", "loantype", "sl", "org", org).getPkValue();
        Object ingroup = save("cfm_loanbill", "loantype", "ec", "org", org, "lendernature", "ingroup", "datasource", "invest").getPkValue();
        Object outside = save("cfm_loanbill", "loantype", "entrust", "org", org, "lendernature", "outgroup", "datasource", "cfm").getPkValue();
        save("cfm_loanbill", "loantype", "entrust", "org", org, "lendernature", "outgroup", "datasource", "invest");
        save("cfm_loanbill", "loantype", "entrust", "lendernature", "ingroup", "datasource", "cfm");
        // For the b_l source type only the sl loan passes; all entrust loans are left out.
        assertEquals(Arrays.asList(bank), selected("cfm_loanbill", "cfm_loanbill_b_l"));
        // For the e_l source type the passing rows are the in-group loan from invest and the
        // outside-group loan from cfm, both with an org; the outside-group loan from invest and
        // the org-less in-group loan from cfm are dropped.
        assertEquals(Arrays.asList(outside, ingroup), selected("cfm_loanbill", "cfm_loanbill_e_l"));

        Object invest = save("cim_invest_loanbill", "loantype", "entrust", "creditorg", org, "lendernature", "outgroup", "datasource", "invest").getPkValue();
        save("cim_invest_loanbill", "loantype", "entrust", "creditorg", org, "lendernature", "outgroup", "datasource", "cfm");
        // The investment loan entity keeps the outside-group row from invest and drops the same
        // row sourced from cfm.
        assertEquals(Arrays.asList(invest), selected("cim_invest_loanbill", null));
    }

    @Test
    void forexAndDepositBills() {
        // The product types take their ids from ProductTypeEnum, so each bill's protecttype
        // decides whether its forex entity selects it.
        DynamicObject option = save("bd_producttype", "id", ProductTypeEnum.FOREXOPTION.getId());
        DynamicObject swap = save("bd_producttype", "id", ProductTypeEnum.FOREXSWAPS.getId());
        Object optionBill = save("tm_forex_options", "protecttype", option).getPkValue();
        save("tm_forex_options", "protecttype", swap);
        Object swapBill = save("tm_forex_swaps", "protecttype", swap).getPkValue();
        assertEquals(Arrays.asList(optionBill), selected("tm_forex_options", null));
        assertEquals(Arrays.asList(swapBill), selected("tm_forex_swaps", null));
        assertEquals(new ArrayList<>(), selected("tm_forex", null));

        DynamicObject fixed = save("cim_investvarieties", "investtype", "fixed");
        DynamicObject notice = save("cim_investvarieties", "investtype", "notice");
        Object fixedBill = save("cim_deposit", "investvarieties", fixed).getPkValue();
        save("cim_deposit", "investvarieties", notice);
        Object noticeBill = save("cim_noticedeposit", "investvarieties", notice).getPkValue();
        save("cim_noticedeposit", "investvarieties", fixed);
        // Each deposit entity keeps only bills whose investment variety has its investtype: fixed
        // for cim_deposit, notice for cim_noticedeposit.
        assertEquals(Arrays.asList(fixedBill), selected("cim_deposit", null));
        assertEquals(Arrays.asList(noticeBill), selected("cim_noticedeposit", null));
    }

    @Test
    void unknownEntityKeepsTheAlwaysTrueFilter() {
        Object a = save("cim_finsubscribe", "number", "a").getPkValue();
        Object b = save("cim_finsubscribe", "number", "b").getPkValue();
        // An entity without its own rule gets a filter that passes every row, so both bills come
        // back, the later one first.
        assertEquals(Arrays.asList(b, a), selected("cim_finsubscribe", null));
    }

}
