/*
 * Names how an execution was triggered (manual, auto, update, analysisobjupdate) as stored codes
 * with localized labels. Two lookups exist: getName returns the label text and getByValue returns
 * the constant, and both yield null when no code matches.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * <p>执行方式枚举
 */
public enum ExecTypeEnum {

    /**
     * 手工执行
     */
    MANUAL(new MultiLangEnumBridge("手工执行", "ExecTypeEnum_1", "tmc-mrm-common"), "manual"),

    /**
     * 自动执行
     */
    AUTO(new MultiLangEnumBridge("自动执行", "ExecTypeEnum_2", "tmc-mrm-common"), "auto"),

    /**
     * 更新底稿
     */
    UPDATE(new MultiLangEnumBridge("更新底稿", "ExecTypeEnum_3", "tmc-mrm-common"), "update"),

    /**
     * 分析对象更新
     */
    ANALYSISOBJUPDATE(new MultiLangEnumBridge("分析对象更新", "ExecTypeEnum_4", "tmc-mrm-common"), "analysisobjupdate");


    private MultiLangEnumBridge name;
    private String value;

    ExecTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Keeps looping after a match; with distinct codes the result is the single matching label,
     * e.g. "auto" gives the auto-execution label.
     */
    public static String getName(String value) {
        String name = null;
        for (ExecTypeEnum status : values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return (name);
    }

    /**
     * Stops at the first match; a null argument never matches because equals is called on each
     * constant's code.
     */
    public static ExecTypeEnum getByValue(String value){
        for(ExecTypeEnum typeEnum : values()){
            if(typeEnum.getValue().equals(value)){
                return typeEnum;
            }
        }
        return null;
    }

    public static boolean isManual(String value) {
        return ExecTypeEnum.MANUAL.value.equals(value);
    }

    public static boolean isAuto(String value) {
        return ExecTypeEnum.AUTO.value.equals(value);
    }

    public static boolean isUpdate(String value) {
        return ExecTypeEnum.UPDATE.value.equals(value);
    }

}
