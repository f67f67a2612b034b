/*
 * Models the states of an execution, from init through executing to successful, done, failed or
 * partialsuccess, each stored as a lowercase code with a localized label. Code strings read from
 * records are either resolved with getEnum or tested against a single state with the isX
 * predicates. Those predicates compare from the constant side and so accept null.
 */
package kd.tmc.mrm.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 执行状态枚举
 *
 */
public enum ExecStatusEnum {

    /**
     * 待执行
     */
    INIT("init", new MultiLangEnumBridge("待执行", "ExecStatusEnum_0", "tmc-mrm-common")),

    /**
     * 执行中
     */
    EXECUTING("executing", new MultiLangEnumBridge("执行中", "ExecStatusEnum_1", "tmc-mrm-common")),

    /**
     * 成功
     */
    SUCCESSFUL("successful", new MultiLangEnumBridge("成功", "ExecStatusEnum_3", "tmc-mrm-common")),

    /**
     * 完成
     */
    DONE("done", new MultiLangEnumBridge("完成", "ExecStatusEnum_4", "tmc-mrm-common")),

    /**
     * 失败
     */
    FAILED("failed", new MultiLangEnumBridge("失败", "ExecStatusEnum_5", "tmc-mrm-common")),

    /**
     * 部分成功
     */
    PARTIALSUCCESS("partialsuccess", new MultiLangEnumBridge("部分成功", "ExecStatusEnum_6", "tmc-mrm-common"));


    /**
     * Stored state code; successful, executing and failed are the same strings as in
     * ExecResultEnum, so one stored value reads the same through either enum.
     */
    private String value;
    private MultiLangEnumBridge name;

    ExecStatusEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name.loadKDString();
    }


    /**
     * Returns the first constant whose code equals the argument, or null for an unknown or null
     * code such as "pending".
     */
    public static ExecStatusEnum getEnum(String value) {
        return Arrays.stream(ExecStatusEnum.values())
                .filter(e -> e.getValue().equals(value))
                .findFirst()
                .orElse(null);
    }


    /**
     * Exact, case-sensitive match: "Successful" returns false.
     */
    public static boolean isSuccessful(String value) {
        return ExecStatusEnum.SUCCESSFUL.value.equals(value);
    }

    public static boolean isFailed(String value) {
        return ExecStatusEnum.FAILED.value.equals(value);
    }

    public static boolean isExecuting(String value) {
        return ExecStatusEnum.EXECUTING.value.equals(value);
    }

    public static boolean isDone(String value) {
        return ExecStatusEnum.DONE.value.equals(value);
    }

    public static boolean isInit(String value) {
        return ExecStatusEnum.INIT.value.equals(value);
    }

}
