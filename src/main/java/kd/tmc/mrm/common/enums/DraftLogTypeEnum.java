/*
 * Tags working-paper log entries as interest-rate or exchange-rate risk through the codes "inrate"
 * and "exrate". getEnum resolves a code to its constant, while isInrate and isExrate compare a raw
 * code without a lookup.
 */
package kd.tmc.mrm.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 底稿日志类型
 */
public enum  DraftLogTypeEnum {

    INRATE("inrate", new MultiLangEnumBridge("利率风险", "DraftLogTypeEnum_0", "tmc-mrm-common")),
    EXRATE("exrate", new MultiLangEnumBridge("汇率风险", "DraftLogTypeEnum_1", "tmc-mrm-common"));

    private String value;
    private MultiLangEnumBridge name;

    DraftLogTypeEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public static DraftLogTypeEnum getEnum(String value) {
        // Streams the constants and keeps the first code match; null or unknown codes yield null
        // through orElse.
        return Arrays.stream(DraftLogTypeEnum.values()).filter(e -> e.getValue().equals(value)).findFirst().orElse(null);
    }

    public static boolean isInrate(String value){
        return INRATE.value.equals(value);
    }

    public static boolean isExrate(String value){
        return EXRATE.value.equals(value);
    }
}
