/*
 * Distinguishes two interest calculation methods, forward-looking and backward-looking in arrears,
 * by the codes "forward" and "postposition". ofValue turns a stored code into a constant,
 * getName(String) builds on it to reach the label, and isForward and isPostposition test a raw
 * code directly without a lookup.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 利息计算方式
 */
public enum CalcIntWayEnum {

    FORWARD("forward", new MultiLangEnumBridge("前瞻法", "CalcIntWayEnum_0", "tmc-mrm-common")),
    POSTPOSITION("postposition", new MultiLangEnumBridge("后顾后置法", "CalcIntWayEnum_1", "tmc-mrm-common"));

    private String value;

    private MultiLangEnumBridge bridge;

    CalcIntWayEnum(String value, MultiLangEnumBridge bridge) {
        this.value = value;
        this.bridge = bridge;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return this.bridge.loadKDString();
    }

    /**
     * Delegates to ofValue, so any unmatched code comes back as null instead of throwing.
     */
    public static String getName(String value) {
        CalcIntWayEnum intWayEnum = ofValue(value);
        return intWayEnum != null ? intWayEnum.getName() : null;
    }

    public static CalcIntWayEnum ofValue(String value) {
        // The loop would also find no match for null, so the outcome is null either way; the guard
        // just returns early.
        if (value == null) {
            return null;
        }
        for (CalcIntWayEnum loanTypeEnum : CalcIntWayEnum.values()) {
            if (loanTypeEnum.value.equals(value)) {
                return loanTypeEnum;
            }
        }
        return null;
    }

    /**
     * Calls equals on the constant's code, so a null argument gives false rather than an
     * exception.
     */
    public static boolean isForward(String value) {
        return FORWARD.value.equals(value);
    }

    public static boolean isPostposition(String value) {
        return POSTPOSITION.value.equals(value);
    }
}
