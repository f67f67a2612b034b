// Replacement for the treasury base library: the localized name of an enum constant.
package kd.tmc.fbp.common.enums;

import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridge {
    private final String text;
    private final String resKey;
    private final String appId;

    public MultiLangEnumBridge(String text, String resKey, String appId) {
        this.text = text;
        this.resKey = resKey;
        this.appId = appId;
    }

    public String loadKDString() {
        return ResManager.loadKDString(text, resKey, appId);
    }
}
