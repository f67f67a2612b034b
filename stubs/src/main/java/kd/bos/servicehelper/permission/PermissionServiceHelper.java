// Stand-in for the host platform: permissions from grants the host side registers; a user with no grant has no org and no role.
package kd.bos.servicehelper.permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.permission.api.HasPermOrgResult;

public class PermissionServiceHelper {
    private static final Set<Long> ALL_ORG_USERS = ConcurrentHashMap.newKeySet();
    private static final Map<Long, List<Long>> ORG_GRANTS = new ConcurrentHashMap<>();
    private static final Map<Long, Set<String>> ROLE_GRANTS = new ConcurrentHashMap<>();

    private PermissionServiceHelper() {
    }

    /** Host side: the user holds every org. */
    public static void grantAllOrgs(long userId) {
        ALL_ORG_USERS.add(userId);
    }

    /** Host side: the user holds these orgs. */
    public static void grantOrgs(long userId, List<Long> orgIds) {
        ORG_GRANTS.put(userId, new ArrayList<>(orgIds));
    }

    /** Host side: the user has these roles. */
    public static void grantRoles(long userId, Set<String> roles) {
        ROLE_GRANTS.put(userId, new HashSet<>(roles));
    }

    public static HasPermOrgResult getAllPermOrgs(long userId, String orgFunc, String appId, String entityNum, String permItemId) {
        if (ALL_ORG_USERS.contains(userId)) {
            return new HasPermOrgResult(true, new ArrayList<>());
        }
        return new HasPermOrgResult(false, new ArrayList<>(ORG_GRANTS.getOrDefault(userId, Collections.emptyList())));
    }

    public static Set<String> getRolesByUser(Long userId) {
        return new HashSet<>(ROLE_GRANTS.getOrDefault(userId, Collections.emptySet()));
    }
}
