/*
 * Looks up supplier, customer or user records by id and records the result for each id in a map
 * the caller passes in. Each method runs one query with an "in" filter on id, then puts one entry
 * per loaded record and returns that same map. The value is the linked bizpartner, or the user
 * itself for users, and null when that link or name is empty. An id with no loaded record gets no
 * entry, so a null value and a missing key mean different things.
 */
package kd.tmc.mrm.common.helper;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * The class holds no state; every method writes only into the map it is given.
 */
public class ExRateDraftBotpHelper {

    /**
     * 获取供应商联动的业务伙伴。
     *
     * @param bizPartnerMap 储存业务伙伴！
     * @param supplierId    联动的供应商ID！
     */
    public static Map<Long, DynamicObject> getSupplierBizPartnerId(Map<Long, DynamicObject> bizPartnerMap, List<Long> supplierId) {
        // Only id and bizpartner are loaded, so the bizpartner objects put into the map carry just
        // what this query returns.
        DynamicObject[] bd_suppliers = BusinessDataServiceHelper.load("bd_supplier", "id,bizpartner", new QFilter[]{new QFilter("id", "in", supplierId)});
        if (!EmptyUtil.isEmpty(bd_suppliers)) {
            for (DynamicObject bd_supplier : bd_suppliers) {
                if (!EmptyUtil.isEmpty(bd_supplier.getDynamicObject("bizpartner"))) {
                    bizPartnerMap.put(bd_supplier.getLong("id"), bd_supplier.getDynamicObject("bizpartner"));
                } else {
                    // A null is stored rather than skipping the id, so callers can tell a supplier
                    // without a business partner from an unknown id.
                    bizPartnerMap.put(bd_supplier.getLong("id"), null);
                }
            }
        }
        return bizPartnerMap;
    }

    /**
     * 获取客户联动的业务伙伴。
     *
     * @param bizPartnerMap 储存业务伙伴！
     * @param customerId    联动的客户ID！
     */
    public static Map<Long, DynamicObject> getCustomerBizPartnerId(Map<Long, DynamicObject> bizPartnerMap, List<Long> customerId) {
        // This mirrors the supplier lookup against customer records, and both methods write into
        // whatever map the caller supplies.
        DynamicObject[] bd_customers = BusinessDataServiceHelper.load("bd_customer", "id,bizpartner", new QFilter[]{new QFilter("id", "in", customerId)});
        if (!EmptyUtil.isEmpty(bd_customers)) {
            for (DynamicObject bd_customer : bd_customers) {
                if (!EmptyUtil.isEmpty(bd_customer.getDynamicObject("bizpartner"))) {
                    bizPartnerMap.put(bd_customer.getLong("id"), bd_customer.getDynamicObject("bizpartner"));
                } else {
                    bizPartnerMap.put(bd_customer.getLong("id"), null);
                }
            }
        }
        return bizPartnerMap;
    }

    /**
     * 获取有用户名的用户
     *
     * @param bizPartnerMap 储存用户！
     * @param userId        用户ID！
     */
    public static Map<Long, DynamicObject> getBosUser(Map<Long, DynamicObject> bizPartnerMap, List<Long> userId) {
        DynamicObject[] bos_users = BusinessDataServiceHelper.load("bos_user", "id,name", new QFilter[]{new QFilter("id", "in", userId)});
        if (!EmptyUtil.isEmpty(bos_users)) {
            for (DynamicObject bos_user : bos_users) {
                // A user is kept only when its name is non-empty; otherwise the id maps to null.
                if (!EmptyUtil.isEmpty(bos_user.getString("name"))) {
                    bizPartnerMap.put(bos_user.getLong("id"), bos_user);
                } else {
                    bizPartnerMap.put(bos_user.getLong("id"), null);
                }
            }
        }
        return bizPartnerMap;
    }
}
