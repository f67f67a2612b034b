/*
 * Names a direction of change, up or down, with the stored codes "up" and "down" and localized
 * labels.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum UpOrDownEnum {

    UP(new MultiLangEnumBridge("上升", "UpOrDownEnum_1", "tmc-mrm-common"),"up"),
    DOWN(new MultiLangEnumBridge("下降", "UpOrDownEnum_2", "tmc-mrm-common"),"down"),
    ;

    private MultiLangEnumBridge name;
    private String value;

    UpOrDownEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Turns a stored code into its label and returns null for anything but the exact strings "up"
     * and "down".
     */
    public static String getName(String value) {
        String name = null;
        for (UpOrDownEnum status : UpOrDownEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
