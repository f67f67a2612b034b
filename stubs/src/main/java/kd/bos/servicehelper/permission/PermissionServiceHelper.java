// Stand-in for the host platform: permissions from grants the host side registers.
package kd.bos.servicehelper.permission;

import java.util.Set;

import kd.bos.permission.api.HasPermOrgResult;

public class PermissionServiceHelper {
    private PermissionServiceHelper() {
    }

    public static HasPermOrgResult getAllPermOrgs(long userId, String orgFunc, String appId, String entityNum, String permItemId) {
        throw new UnsupportedOperationException("not filled yet");
    }

    public static Set<String> getRolesByUser(Long userId) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
