/*
 * Checks lookups against the in-memory DataStore. ExRateDraftBotpHelper maps supplier, customer
 * and user ids to business partner or user objects, and TmcBaseDataServiceHelper finds an org's
 * base currency and exchange-rate table ids. Each result map has a key for every requested id that
 * has a row; the value is null when that row has no partner or only a blank name. Ids with no row
 * get no key.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DataStore;

/** Business partner, user and base accounting lookups. */
class LookupHelpersTest {

    @BeforeEach
    void clearStore() {
        DataStore.clear();
    }

    @Test
    void partnersAndUsersById() {
        DynamicObject partner = save("bd_bizpartner", "name", "P");
        long withPartner = (Long) save("bd_supplier", "bizPartner", partner).getPkValue();
        long without = (Long) save("bd_supplier", "name", "S").getPkValue();
        Map<Long, DynamicObject> suppliers = ExRateDraftBotpHelper.getSupplierBizPartnerId(new HashMap<>(),
                Arrays.asList(withPartner, without, 42L));
        // Id 42 has no supplier row, so there are only two keys; the supplier saved without a
        // partner still appears, mapped to null.
        assertEquals(2, suppliers.size());
        assertSame(partner, suppliers.get(withPartner));
        assertTrue(suppliers.containsKey(without));
        assertNull(suppliers.get(without));

        long customer = (Long) save("bd_customer", "bizpartner", partner).getPkValue();
        assertSame(partner, ExRateDraftBotpHelper.getCustomerBizPartnerId(new HashMap<>(), Arrays.asList(customer)).get(customer));

        // an id held as an Integer is still found by a Long
        DynamicObject named = save("bos_user", "id", 77, "name", "Ann");
        // A user whose name is blank is kept as a key with a null value, like the partnerless
        // supplier.
        long blank = (Long) save("bos_user", "name", " ").getPkValue();
        Map<Long, DynamicObject> users = ExRateDraftBotpHelper.getBosUser(new HashMap<>(), Arrays.asList(77L, blank));
        assertSame(named, users.get(77L));
        assertTrue(users.containsKey(blank));
        assertNull(users.get(blank));
    }

    @Test
    void baseAccountingInfoFallsBackToCashInit() {
        DynamicObject org = save("bos_org", "number", "o1");
        DynamicObject table = save("bd_exratetable", "number", "T");
        DynamicObject cny = save("bd_currency", "number", "CNY");
        save("bd_accountingsys_base", "baseAcctOrg", org, "exRateTable", table, "baseCurrrency", cny);
        // An org with an accounting-system base record takes its currency and rate table from that
        // record.
        Map<String, Long> info = TmcBaseDataServiceHelper.getBaseAccountingInfo((Long) org.getPkValue());
        assertEquals(cny.getPkValue(), info.get("baseCurrencyID"));
        assertEquals(table.getPkValue(), info.get("exchangeRateTableID"));

        DynamicObject other = save("bos_org", "number", "o2");
        DynamicObject usd = save("bd_currency", "number", "USD");
        // This org has no accounting-system record, so both ids come from its cash-management init
        // row instead.
        save("cas_cashmgtinit", "org", other, "exratetable", table, "standardcurrency", usd);
        Map<String, Long> fallback = TmcBaseDataServiceHelper.getBaseAccountingInfo((Long) other.getPkValue());
        assertEquals(usd.getPkValue(), fallback.get("baseCurrencyID"));
        assertEquals(table.getPkValue(), fallback.get("exchangeRateTableID"));

        // Id 0 gives an empty map, and an unknown negative id gets no currency either.
        assertTrue(TmcBaseDataServiceHelper.getBaseAccountingInfo(0L).isEmpty());
        assertFalse(TmcBaseDataServiceHelper.getBaseAccountingInfo(-5L).containsKey("baseCurrencyID"));
    }
}
