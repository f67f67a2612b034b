/*
 * Resolves which organization ids the current user may work with, and which bank organization
 * views a given user is authorized to see. getPermOrgIds takes the first source that is present:
 * explicit picks in orgCol, then members of orgView's structure cut down to the user's permitted
 * organizations, then the bare permission list. The permission lookup returns null when the user
 * holds permission on every organization, and callers must treat null as "no restriction".
 * getAuthorizedBankOrgViewDataSet merges two queries into one DataSet that the caller then owns.
 */
package kd.tmc.mrm.common.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.tmc.fbp.common.enums.CompanySysAuthScopeEnum;
import kd.tmc.fbp.common.enums.CompanySysAuthTypeEnum;
import kd.tmc.fbp.common.util.EmptyUtil;

public class OrgHelper {


    private OrgHelper(){
    }

    /**
     * The returned list may be null when it comes from the permission lookup and the user has
     * permission on every organization.
     */
    public static List<Long> getPermOrgIds(DynamicObject orgView, DynamicObjectCollection orgCol, String orgFunc, String appId, String entityNum){
        // A view that carries a tree type overrides any orgFunc passed in. The fixed default is
        // applied only when no view type is present and no orgFunc was given.
        if(EmptyUtil.isNoEmpty(orgView) && orgView.containsProperty("treetypeid")){
            DynamicObject treeType = orgView.getDynamicObject("treetypeid");
            orgFunc = treeType.getString("fnumber");
        } else if(orgFunc == null){
            orgFunc = "15";
        }

        // Explicit selections win, and no permission check is applied to them; each row must hold
        // a non-null fbasedataid object.
        if(EmptyUtil.isNoEmpty(orgCol)){
            return orgCol.stream()
                    .map(o -> o.getDynamicObject("fbasedataid")
                            .getLong("id")).collect(Collectors.toList());
        } else if(EmptyUtil.isNoEmpty(orgView)){
            Long orgViewId = orgView.getLong("id");
            return getPermOrgIds(orgFunc,orgViewId,appId,entityNum);
        } else {
            return getAllPermOrgIds(orgFunc, appId, entityNum);
        }
    }

    /**
     * Never returns null: with full permission the filter is skipped and every organization in the
     * view is returned, in sortcode order.
     */
    private static List<Long> getPermOrgIds(String orgFunc, Long orgViewId, String appId, String entityNum) {
        DataSet orgDataSet = getOrgDataSet(orgFunc, orgViewId);
        List<Long> allPermOrgIds = getAllPermOrgIds(orgFunc, appId, entityNum);
        if (allPermOrgIds != null) {
            // The named parameter orgIdList binds the permitted id list into the in-expression, so
            // rows outside it are dropped.
            orgDataSet = orgDataSet.filter("orgid in orgIdList", Collections.singletonMap("orgIdList", allPermOrgIds));
        }
        List<Long> ids = new ArrayList<>(16);
        while (orgDataSet.hasNext()) {
            ids.add(orgDataSet.next().getLong("orgid"));
        }
        // The DataSet has been read to the end and is not returned, so it is closed here.
        orgDataSet.close();
        return ids;
    }

    private static DataSet getOrgDataSet(String orgFunc, Long orgViewId) {
        return QueryServiceHelper.queryDataSet("tree-org", "bos_org_structure",
                "org orgid", new QFilter[]{new QFilter("view.treetype","=",orgFunc),new QFilter("view","=",orgViewId)}, "sortcode");
    }


    private static List<Long> getAllPermOrgIds(String orgFunc, String appId, String entityNum) {
        HasPermOrgResult result = PermissionServiceHelper.getAllPermOrgs(
                RequestContext.get().getCurrUserId(),
                orgFunc, appId, entityNum, "47150e89000000ac");
        // Null marks full permission rather than no permission; an empty list would mean no
        // organization is allowed.
        return result.hasAllOrgPerm() ? null : result.getHasPermOrgs();

    }

    /**
     * Unions enabled views whose scope is ALL or SELF-and-created-by-user with views granted to
     * the user directly or through any of the user's roles. Returns null when both queries are
     * empty, and otherwise a DataSet of id rows that the caller must close.
     */
    public static DataSet getAuthorizedBankOrgViewDataSet(Long userId) {

        QFilter allOrSelf = new QFilter("enable", "=", "1");
        QFilter all = new QFilter("scope", "=", CompanySysAuthScopeEnum.ALL.getValue());
        QFilter self = new QFilter("scope", "=", CompanySysAuthScopeEnum.SELF.getValue()).and("creator", "=", userId);
        allOrSelf.and(all.or(self));
        DataSet allAndSelfDataSet = QueryServiceHelper.queryDataSet("TmcBusinessBaseHelperfbd_companysysviewsch",
                "fbd_companysysviewsch", "id", allOrSelf.toArray(), null);

        QFilter user = new QFilter("authtype", "=", CompanySysAuthTypeEnum.USER.getValue()).and("authuser", "=", userId);
        // The user's roles feed the in-condition, so a role grant matches when its authrole is any
        // of them.
        Set<String> roles = PermissionServiceHelper.getRolesByUser(userId);
        QFilter role = new QFilter("authtype", "=", CompanySysAuthTypeEnum.ROLE.getValue()).and("authrole", "in", roles);
        QFilter userOrRole = user.or(role);
        DataSet userAndRoleDataSet = QueryServiceHelper.queryDataSet("TmcBusinessBaseHelperfbd_companysysauth",
                "fbd_companysysauth", "companysysview.id as id", userOrRole.toArray(), null);

        DataSet dataSet = null;
        // 全部和已选都有数据，取集合后去重
        if (!allAndSelfDataSet.isEmpty() && !userAndRoleDataSet.isEmpty()) {
            dataSet = allAndSelfDataSet.union(userAndRoleDataSet).distinct();
        } else if (!allAndSelfDataSet.isEmpty()){
            dataSet = allAndSelfDataSet;
        } else if (!userAndRoleDataSet.isEmpty()){
            dataSet = userAndRoleDataSet;
        }
        // An empty source is not handed on, so it is released here.
        if (allAndSelfDataSet.isEmpty()) allAndSelfDataSet.close();
        if (userAndRoleDataSet.isEmpty()) userAndRoleDataSet.close();

        // In the union case both sources feed the result and are left open; only an empty source
        // is closed above.
        return dataSet;

    }

}
