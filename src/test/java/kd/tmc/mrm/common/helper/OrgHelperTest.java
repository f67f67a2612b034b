/*
 * Checks OrgHelper. getPermOrgIds resolves the orgs a user may use from chosen orgs, an org view's
 * members and the current user's grants. getAuthorizedBankOrgViewDataSet lists the company-system
 * view schemes a user may see, from enabled schemes and from user or role grants. Cases set the
 * current user on RequestContext and grant through PermissionServiceHelper before calling. The
 * setup builds three orgs in one view of tree type 15, plus a second view that holds only o1.
 */
package kd.tmc.mrm.common.helper;

import static kd.tmc.mrm.common.TestData.obj;
import static kd.tmc.mrm.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class OrgHelperTest {
    private DynamicObject o1;
    private DynamicObject o2;
    private DynamicObject o3;
    private DynamicObject view;

    @BeforeEach
    void orgView() {
        DataStore.clear();
        o1 = save("bos_org", "number", "o1");
        o2 = save("bos_org", "number", "o2");
        o3 = save("bos_org", "number", "o3");
        view = save("bos_org_viewschema", "treetype", "15");
        // Sortcodes compare as text, so the view's order is o2 ("01"), o1 ("0101"), o3 ("02").
        save("bos_org_structure", "org", o1, "view", view, "sortcode", "0101");
        save("bos_org_structure", "org", o2, "view", view, "sortcode", "01");
        save("bos_org_structure", "org", o3, "view", view, "sortcode", "02");
        // o1 also sits first ("00") in a second view, yet results for the main view still start
        // with o2, so sortcodes are read per view.
        save("bos_org_structure", "org", o1, "view", save("bos_org_viewschema", "treetype", "15"), "sortcode", "00");
    }

    /**
     * Collects primary keys in argument order, to match the ordered lists the helper returns.
     */
    private List<Long> ids(DynamicObject... orgs) {
        List<Long> list = new ArrayList<>();
        for (DynamicObject org : orgs) {
            list.add((Long) org.getPkValue());
        }
        return list;
    }

    @Test
    void chosenOrgsThenViewMembersThenGrants() {
        RequestContext.get().setCurrUserId(501L);
        PermissionServiceHelper.grantOrgs(501L, ids(o1, o3));
        MulBasedataDynamicObjectCollection chosen = new MulBasedataDynamicObjectCollection();
        chosen.addChosen(o2);
        // Chosen orgs are returned as given, including o2, which user 501 was not granted.
        assertEquals(ids(o2), OrgHelper.getPermOrgIds(view, chosen, null, "mrm", "mrm_gap_analysis"));
        MulBasedataDynamicObjectCollection none = new MulBasedataDynamicObjectCollection();
        // the view's members in sortcode order, compared as text, narrowed to the granted orgs
        assertEquals(ids(o1, o3), OrgHelper.getPermOrgIds(view, none, "15", "mrm", "mrm_gap_analysis"));
        // With no view, the granted orgs come back directly.
        assertEquals(ids(o1, o3), OrgHelper.getPermOrgIds(null, none, null, "mrm", "mrm_gap_analysis"));

        RequestContext.get().setCurrUserId(502L);
        PermissionServiceHelper.grantAllOrgs(502L);
        // A user granted every org gets the whole view in sortcode order.
        assertEquals(ids(o2, o1, o3), OrgHelper.getPermOrgIds(view, none, null, "mrm", "mrm_gap_analysis"));
        // With no view and an all-org grant, the result is null rather than a list.
        assertNull(OrgHelper.getPermOrgIds(null, none, null, "mrm", "mrm_gap_analysis"));
        // a user with no grant holds no org
        RequestContext.get().setCurrUserId(503L);
        assertEquals(Collections.emptyList(), OrgHelper.getPermOrgIds(view, none, null, "mrm", "mrm_gap_analysis"));
    }

    @Test
    void viewTreeTypeOverridesTheOrgFunction() {
        RequestContext.get().setCurrUserId(504L);
        PermissionServiceHelper.grantAllOrgs(504L);
        // The view carries tree type 16 both as text and through its tree-type reference.
        DynamicObject typed = save("bos_org_viewschema", "treetype", "16",
                "treetypeid", obj("bos_org_treetype", "fnumber", "16"));
        save("bos_org_structure", "org", o2, "view", typed, "sortcode", "01");
        // The "15" argument does not stop the call from returning the type-16 view's member, and a
        // null chosen collection acts like an empty one.
        assertEquals(ids(o2), OrgHelper.getPermOrgIds(typed, null, "15", "mrm", "mrm_gap_analysis"));
    }

    @Test
    void authorizedBankViewsFromScopeAndGrants() {
        // With no roles, schemes or grants, the helper returns null, not an empty data set.
        assertNull(OrgHelper.getAuthorizedBankOrgViewDataSet(601L));
        PermissionServiceHelper.grantRoles(601L, new HashSet<>(Arrays.asList("r1")));
        Object all = save("fbd_companysysviewsch", "enable", "1", "scope", "all").getPkValue();
        Object mine = save("fbd_companysysviewsch", "enable", "1", "scope", "self", "creator", 601L).getPkValue();
        DynamicObject others = save("fbd_companysysviewsch", "enable", "1", "scope", "self", "creator", 999L);
        DynamicObject disabled = save("fbd_companysysviewsch", "enable", "0", "scope", "all");
        // Enabled schemes count when scoped to all or created by the user. Another creator's
        // self-scoped scheme and the disabled one are left out.
        assertEquals(new HashSet<>(Arrays.asList(all, mine)), viewIds(OrgHelper.getAuthorizedBankOrgViewDataSet(601L)));

        // A user grant adds the other creator's scheme. The r1 role grant repeats a scheme already
        // included, and r2 is a role the user lacks, so the disabled scheme stays out.
        save("fbd_companysysauth", "authtype", "user", "authuser", 601L, "companysysview", others);
        save("fbd_companysysauth", "authtype", "role", "authrole", "r1", "companysysview", DataStore.get("fbd_companysysviewsch", all));
        save("fbd_companysysauth", "authtype", "role", "authrole", "r2", "companysysview", disabled);
        List<Object> ids = viewIdList(OrgHelper.getAuthorizedBankOrgViewDataSet(601L));
        // The list keeps duplicates, so three ids shows that the repeated scheme is listed only
        // once.
        assertEquals(3, ids.size());
        assertEquals(new HashSet<>(Arrays.asList(all, mine, others.getPkValue())), new HashSet<>(ids));

        // After the clear, a lone user grant is enough to list its scheme for a user with no roles
        // or schemes.
        DataStore.clear();
        save("fbd_companysysauth", "authtype", "user", "authuser", 602L, "companysysview", others);
        assertEquals(Collections.singletonList(others.getPkValue()), viewIdList(OrgHelper.getAuthorizedBankOrgViewDataSet(602L)));
    }

    private static Set<Object> viewIds(DataSet dataSet) {
        return new HashSet<>(viewIdList(dataSet));
    }

    /**
     * Drains the data set row by row, reading each id as a long and keeping duplicates.
     */
    private static List<Object> viewIdList(DataSet dataSet) {
        List<Object> ids = new ArrayList<>();
        while (dataSet.hasNext()) {
            ids.add(dataSet.next().getLong("id"));
        }
        return ids;
    }
}
