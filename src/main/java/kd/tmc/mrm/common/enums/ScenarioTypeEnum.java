/*
 * Defines two calculation scenarios with stored codes "1" and "2". One computes only the change in
 * interest income and expense; the other computes the interest amounts as well as that change.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum ScenarioTypeEnum {

    INTEREST_CHANGE(new MultiLangEnumBridge( "仅计算利息收支变动金额", "ScenarioTypeEnum_1", "tmc-mrm-common"),"1"),
    INTEREST_AND_CHANGE(new MultiLangEnumBridge( "计算利息金额及收支变动金额", "ScenarioTypeEnum_2", "tmc-mrm-common"),"2"),
    ;

    private MultiLangEnumBridge name;
    private String value;

    ScenarioTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Returns null when no constant has the given code.
     */
    public static String getName(String value) {
        String name = null;
        for (ScenarioTypeEnum status : ScenarioTypeEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
