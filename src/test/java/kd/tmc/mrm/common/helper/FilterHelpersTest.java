/*
 * Checks two filter builders against the store's query. ReportHelper.addDateReportFilter adds date
 * bounds to a given filter, and QFilterHelper.getFilter turns saved condition JSON into a filter.
 * Results are read back as numbers sorted by number, with the entry amount appended when the query
 * selects the amt alias.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.day;
import static kd.tmc.mrm.common.TestData.entry;
import static kd.tmc.mrm.common.TestData.obj;
import static kd.tmc.mrm.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Report date filters and filters from saved conditions. */
class FilterHelpersTest {

    @BeforeEach
    void clearStore() {
        DataStore.clear();
    }

    private static List<String> numbers(String entity, String fields, QFilter filter) {
        List<String> list = new ArrayList<>();
        // A null filter is passed as no conditions; ordering by number keeps the expected lists
        // stable.
        for (DynamicObject row : QueryServiceHelper.query(entity, fields, filter == null ? null : filter.toArray(), "number", -1)) {
            list.add(row.getString("number") + (row.containsProperty("amt") ? "=" + row.getBigDecimal("amt") : ""));
        }
        return list;
    }

    private static List<String> byDate(Date start, Date end) {
        // The bounds are added to an always-true filter, so with no bounds every row passes.
        QFilter filter = QFilter.of("1=1");
        ReportHelper.addDateReportFilter(filter, "bizDate", start, end);
        return numbers("rpt_bill", "number", filter);
    }

    @Test
    void reportDateFilterKeepsNullDatesAndInclusiveBounds() {
        save("rpt_bill", "number", "a", "bizdate", day("2026-01-01"));
        save("rpt_bill", "number", "b", "bizdate", day("2026-02-01"));
        save("rpt_bill", "number", "c", "bizdate", day("2026-03-01"));
        // d has no bizdate and every case below keeps it, so a missing date is not excluded by
        // either bound.
        save("rpt_bill", "number", "d");
        assertEquals(Arrays.asList("b", "c", "d"), byDate(day("2026-02-01"), null));
        assertEquals(Arrays.asList("a", "b", "d"), byDate(null, day("2026-02-01")));
        // Equal start and end keep b, which is dated that day, so both bounds are inclusive.
        assertEquals(Arrays.asList("b", "d"), byDate(day("2026-02-01"), day("2026-02-01")));
        assertEquals(Arrays.asList("a", "b", "c", "d"), byDate(null, null));
    }

    @Test
    void savedConditionSelectsMatchingRows() {
        DynamicObject usd = save("bd_currency", "number", "USD");
        DynamicObject cny = save("bd_currency", "number", "CNY");
        DynamicObject a = obj("cim_deposit", "number", "a", "currency", usd, "loantype", "loan");
        entry(a, "entryEntity", "amount", 10);
        entry(a, "entryEntity", "amount", 20);
        DynamicObject b = obj("cim_deposit", "number", "b", "currency", cny, "loantype", "sl");
        entry(b, "entryEntity", "amount", 30);
        DynamicObject c = obj("cim_deposit", "number", "c", "currency", usd, "loantype", "bond");
        SaveServiceHelper.save(new DynamicObject[]{a, b, c});

        // a and c are USD with loan type loan or bond; b is CNY with sl and matches neither
        // condition.
        String json = "{\"filterRow\":[{\"fieldName\":\"currency\",\"compareType\":\"=\",\"baseDataIds\":[{\"value\":\""
                + usd.getPkValue() + "\"}]},{\"fieldName\":\"loanType\",\"compareType\":\"=\",\"value\":[{\"value\":\"loan\"},{\"value\":\"bond\"}]}]}";
        QFilter filter = QFilterHelper.getFilter("cim_deposit", json);
        assertEquals(Arrays.asList("a", "c"), numbers("cim_deposit", "number", filter));
        // Empty condition text gives null, not an always-true filter.
        assertNull(QFilterHelper.getFilter("cim_deposit", ""));

        // a path through the entry gives one row per entry row, read back under its alias
        String entryJson = "{\"filterRow\":[{\"fieldName\":\"entryentity.amount\",\"compareType\":\">\",\"value\":[{\"value\":\"15\"}]}]}";
        // amount > 15 drops a's entry row of 10, leaving one result per remaining entry row, a=20
        // and b=30; c has no entry rows.
        assertEquals(Arrays.asList("a=20", "b=30"), numbers("cim_deposit", "Number, entryEntity.amount as amt",
                QFilterHelper.getFilter("cim_deposit", entryJson)));
        DynamicObjectCollection all = QueryServiceHelper.query("cim_deposit", "number,entryentity.amount amt", null);
        // Unfiltered, the entry path gives four rows: two for a, one for b, and one for c even
        // though c has no entry rows.
        assertEquals(4, all.size());
    }

}
