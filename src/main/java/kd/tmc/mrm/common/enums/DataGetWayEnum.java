/*
 * Records whether data was built by hand or generated automatically, as the codes "manual" and
 * "auto" with localized labels.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 数据获取方式
 */
public enum DataGetWayEnum {

    MANUAL(new MultiLangEnumBridge("手工构建", "DataGetWayEnum_0", "tmc-mrm-common"), "manual"),
    AUTO(new MultiLangEnumBridge("自动生成", "DataGetWayEnum_1", "tmc-mrm-common"), "auto");

    private MultiLangEnumBridge name;
    private String value;

    private DataGetWayEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Exact, case-sensitive match; "AUTO" or null returns null.
     */
    public static String getName(String value) {
        String name = null;
        for (final DataGetWayEnum status : DataGetWayEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
