/*
 * Chooses which exposure currencies an exchange-rate scenario affects: all of them, those ranked
 * highest by net exposure, or a user-defined set. getEnum turns a stored code into a constant, and
 * isAll, isRank and isDefine test a raw code directly.
 */
package kd.tmc.mrm.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 汇率风险管理 - 情景设定-汇率场景影响方式
 */
public enum ExScenarioMethodEnum {

    ALL("all", new MultiLangEnumBridge("所有敞口币种", "ExScenarioMethodEnum_0", "tmc-mrm-common")),
    RANK("rank", new MultiLangEnumBridge("净敞口排名靠前币种", "ExScenarioMethodEnum_1", "tmc-mrm-common")),
    DEFINE("define", new MultiLangEnumBridge("自定义敞口币种", "ExScenarioMethodEnum_2", "tmc-mrm-common"));

    private String value;
    private MultiLangEnumBridge name;

    ExScenarioMethodEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public static ExScenarioMethodEnum getEnum(String value) {
        // Returns the first matching constant or null; null input matches nothing because equals
        // is called on each constant's code.
        return Arrays.stream(ExScenarioMethodEnum.values()).filter(e -> e.getValue().equals(value)).findFirst().orElse(null);
    }

    /**
     * Returns false for null, since the constant's code is the receiver of equals.
     */
    public static boolean isAll(String value){
        return ALL.value.equals(value);
    }

    public static boolean isRank(String value){
        return RANK.value.equals(value);
    }

    public static boolean isDefine(String value){
        return DEFINE.value.equals(value);
    }
}
