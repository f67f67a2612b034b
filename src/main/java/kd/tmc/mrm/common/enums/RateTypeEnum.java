/*
 * Maps the four rate types, fixed, float, agreed and range, to the lowercase codes stored for them
 * and to localized names.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 利率类型
 */
public enum RateTypeEnum {
    FIXED(new MultiLangEnumBridge( "固定利率", "RateTypeEnum_1", "tmc-mrm-common"),"fixed"),
    FLOAT(new MultiLangEnumBridge( "浮动利率", "RateTypeEnum_2", "tmc-mrm-common"),"float"),
    AGREE(new MultiLangEnumBridge( "协议利率", "RateTypeEnum_3", "tmc-mrm-common"),"agree"),
    RANGE(new MultiLangEnumBridge( "区间利率", "RateTypeEnum_4", "tmc-mrm-common"),"range")
    ;

    private MultiLangEnumBridge name;
    private String value;

    RateTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Compares codes case-sensitively, so "Fixed" or null returns null. The loop visits every
     * constant without stopping early.
     */
    public static String getName(String value) {
        String name = null;
        for (RateTypeEnum status : RateTypeEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
