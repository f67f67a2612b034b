/*
 * Maps the two rate change modes, parallel and non-parallel shift, to the stored codes "1" and "2"
 * and to localized names loaded through MultiLangEnumBridge.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 利率变动方式
 */
public enum RateChangeModeEnum {
    PARALLEL(new MultiLangEnumBridge("平行移动", "RateChangeModeEnum_1", "tmc-mrm-common"), "1"),
    NON_PARALLEL(new MultiLangEnumBridge("非平行移动", "RateChangeModeEnum_2", "tmc-mrm-common"), "2");

    private MultiLangEnumBridge name;
    private String value;

    RateChangeModeEnum(MultiLangEnumBridge name, String value) {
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
     * Checks every constant and returns the name of the one whose code equals value. An unknown or
     * null value yields null.
     */
    public static String getName(String value) {
        String name = null;
        for (RateChangeModeEnum status : RateChangeModeEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
