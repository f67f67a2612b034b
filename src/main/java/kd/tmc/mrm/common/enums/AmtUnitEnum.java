/*
 * Lists the amount units from yuan up to hundred million yuan, each pairing a multilingual label
 * with its size in yuan stored as a decimal string. getValue exposes that string, getName loads
 * the label through the bridge, and the static getName maps a stored string such as "10000" back
 * to its label.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 金额单位
 **/
public enum AmtUnitEnum {

    YUAN(new MultiLangEnumBridge("元", "AmtUnitEnum_1", "tmc-mrm-common"), "1"),
    THOUSAND(new MultiLangEnumBridge("千元", "AmtUnitEnum_2", "tmc-mrm-common"), "1000"),
    TEN_THOUSAND(new MultiLangEnumBridge("万元", "AmtUnitEnum_3", "tmc-mrm-common"), "10000"),
    MILLION(new MultiLangEnumBridge("百万元", "AmtUnitEnum_4", "tmc-mrm-common"), "1000000"),
    TEN_MILLION(new MultiLangEnumBridge("千万元", "AmtUnitEnum_5", "tmc-mrm-common"), "10000000"),
    HUNDRED_MILLION(new MultiLangEnumBridge("亿元", "AmtUnitEnum_6", "tmc-mrm-common"), "100000000");

    private MultiLangEnumBridge name;
    private String value;

    private AmtUnitEnum(MultiLangEnumBridge name, String value) {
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
     * Scans every constant without stopping early, so the last match would win, but the values are
     * distinct and at most one matches. A null or unknown value matches nothing and returns null;
     * for example "500" gives null.
     */
    public static String getName(String value) {
        String name = null;
        for (final AmtUnitEnum status : AmtUnitEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
