/*
 * Classifies the interval setting of an exchange-rate scenario as no segment, one segment or
 * several segments, coded "1", "2" and "3". The label keys use the SectionsetEnum prefix rather
 * than this enum's name. getEnum maps a code back to a constant, and the three is-helpers compare
 * a raw code without a lookup.
 */
package kd.tmc.mrm.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 汇率风险管理 - 情景设定-区间段类型
 */
public enum ExSectionTypeEnum {

    NO_SECTION("1", new MultiLangEnumBridge("无区间段", "SectionsetEnum_0", "tmc-mrm-common")),
    SINGLE_SECTION("2", new MultiLangEnumBridge("单区间段", "SectionsetEnum_1", "tmc-mrm-common")),
    MUTIL_SECTION("3", new MultiLangEnumBridge("多区间段", "SectionsetEnum_2", "tmc-mrm-common"));

    private String value;
    private MultiLangEnumBridge name;

    ExSectionTypeEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public static ExSectionTypeEnum getEnum(String value) {
        // Matches codes as text, so "2" must be passed as a string; null or "4" gives null.
        return Arrays.stream(ExSectionTypeEnum.values()).filter(e -> e.getValue().equals(value)).findFirst().orElse(null);
    }

    /**
     * False for null or any code other than "1".
     */
    public static boolean isNoSection(String value){
        return NO_SECTION.value.equals(value);
    }

    public static boolean isSingleSection(String value){
        return SINGLE_SECTION.value.equals(value);
    }

    public static boolean isMutilSection(String value){
        return MUTIL_SECTION.value.equals(value);
    }
}
