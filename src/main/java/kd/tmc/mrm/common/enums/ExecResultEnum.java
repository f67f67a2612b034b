/*
 * Lists the three outcomes of an execution (successful, failed, executing) as stored codes with
 * localized labels, and maps a stored code back to its label.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 *@描述:  执行结果
 */
public enum ExecResultEnum {
    /**
     * 成功
     */
    SUCCESSFUL(new MultiLangEnumBridge("成功", "ExecResultEnum_1", "tmc-mrm-common"), "successful"),
    /**
     * 失败
     */
    FAILED(new MultiLangEnumBridge("失败", "ExecResultEnum_2", "tmc-mrm-common"), "failed"),

    /**
     * 执行中
     */
    EXECUTING(new MultiLangEnumBridge("执行中", "ExecResultEnum_3", "tmc-mrm-common"), "executing");

    private MultiLangEnumBridge name;

    private String value;

    ExecResultEnum(MultiLangEnumBridge name, String value) {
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
     * Scans every constant without stopping at a match; since codes are distinct, at most one
     * assignment happens, so "failed" gives the failure label and an unknown or null code gives
     * null.
     */
    public static String getName(String value) {
        String name = null;
        for (ExecResultEnum status : values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return (name);
    }

}
