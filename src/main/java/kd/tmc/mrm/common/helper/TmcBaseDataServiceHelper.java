/*
 * Resolves the base currency id and exchange rate table id for one accounting org, returned under
 * the keys "baseCurrencyID" and "exchangeRateTableID". The public method first reads cached
 * accounting-system base data for the org. Only when that yields nothing does it fall back to the
 * org's cash management initialization record. An empty map means the id was 0 or neither source
 * had a row.
 */
package kd.tmc.mrm.common.helper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

public class TmcBaseDataServiceHelper {
    public static Map<String, Long> getBaseAccountingInfo(Long accountOrgID) {
        // An id of 0 returns an empty map at once, without any query.
        if (accountOrgID == 0L) {
            return new HashMap<>(0);
        } else {
            Map<String, Long> baseAccountingInfo = getBaseAccountingInfo(Collections.singletonList(accountOrgID));
            if (baseAccountingInfo.isEmpty()) {
                // The fallback runs only when the accounting-system lookup produced no entries, so
                // that source takes priority whenever it has a row.
                baseAccountingInfo = getBaseAccountingInfoByCashmgtinit(accountOrgID);
            }

            return baseAccountingInfo;
        }
    }

    private static Map<String, Long> getBaseAccountingInfoByCashmgtinit(Long accountOrgID) {
        Map<String, Long> baseAccountingInfo = new HashMap<>(2);
        if (!EmptyUtil.isEmpty(accountOrgID)) {
            // If several cash initialization rows match the org, only the first one returned is
            // used.
            DynamicObjectCollection coll = QueryServiceHelper.query(
                    "queryCashInit"
                    , "cas_cashmgtinit"
                    , "exratetable.id,standardcurrency"
                    , new QFilter[]{new QFilter("org", "=", accountOrgID)}
                    , null);
            if (coll != null && !coll.isEmpty()){
                baseAccountingInfo.put("baseCurrencyID", coll.get(0).getLong("standardcurrency"));
                baseAccountingInfo.put("exchangeRateTableID", coll.get(0).getLong("exratetable.id"));
            }
        }

        return baseAccountingInfo;
    }

    /**
     * Loads every accounting-system row whose base accounting org is in the list. With exactly one
     * row, that row is used. With several, the list is scanned from its last id backwards and the
     * first id that has a row wins. For example, ids [10, 20] where both have rows give the row
     * for 20.
     */
    private static Map<String, Long> getBaseAccountingInfo(List<Long> accountingOrgIds) {
        Map<String, Long> baseAccountingInfo = new HashMap<>(2);
        if (accountingOrgIds != null && !accountingOrgIds.isEmpty()) {
            String selectFields = "baseacctorg.id,exratetable.id,basecurrrency.id";
            QFilter orgFilter = new QFilter("baseacctorg", "in", accountingOrgIds);
            QFilter[] filters = new QFilter[]{orgFilter};
            Map<Object, DynamicObject> accountingObjMap = BusinessDataServiceHelper.loadFromCache("bd_accountingsys_base", selectFields, filters);
            if (accountingObjMap != null && !accountingObjMap.isEmpty()) {
                DynamicObject baseAccountingObj = null;
                if (accountingObjMap.size() != 1) {
                    Map<Long, DynamicObject> orgAccountingObjMap = new HashMap<>(accountingObjMap.size());
                    for (DynamicObject accountingObj : accountingObjMap.values()) {
                        // The rows are re-keyed by org id. Two rows with the same org would leave
                        // only the last one seen in iteration.
                        orgAccountingObjMap.put(accountingObj.getLong("baseacctorg.id"), accountingObj);
                    }

                    for(int i = accountingOrgIds.size() - 1; i >= 0; --i) {
                        baseAccountingObj = orgAccountingObjMap.get(accountingOrgIds.get(i));
                        if (baseAccountingObj != null) {
                            break;
                        }
                    }
                } else {
                    baseAccountingObj = accountingObjMap.values().iterator().next();
                }

                // The chosen row stays null when none of the listed orgs has a row, and the map is
                // then returned empty.
                if (baseAccountingObj != null) {
                    baseAccountingInfo.put("baseCurrencyID", baseAccountingObj.getLong("basecurrrency.id"));
                    baseAccountingInfo.put("exchangeRateTableID", baseAccountingObj.getLong("exratetable.id"));
                }

                return baseAccountingInfo;
            } else {
                return baseAccountingInfo;
            }
        } else {
            return baseAccountingInfo;
        }
    }
}
