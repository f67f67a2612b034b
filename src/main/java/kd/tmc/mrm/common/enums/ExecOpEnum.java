/*
 * Defines the operations recorded for a draft-running record. Each operation pairs a short stored
 * code such as "exnew" with a localized label loaded through MultiLangEnumBridge. Callers hold the
 * code string and either resolve it back to a constant with getEnum or test it against one
 * operation with the isX helpers. getName re-reads the label on each call, so the text follows the
 * current language.
 */
package kd.tmc.mrm.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 开展记录的操作枚举
 *
 */
public enum ExecOpEnum {

    /**
     * 汇率底稿取数
     */
    EXRATEDRAFT_NEW("exnew", new MultiLangEnumBridge("汇率底稿取数", "ExecOpEnum_0", "tmc-mrm-common")),

    /**
     * 汇率底稿更新
     */
    EXRATEDRAFT_UPDATE("exupdate", new MultiLangEnumBridge("汇率底稿更新", "ExecOpEnum_1", "tmc-mrm-common")),

    /**
     * 利率底稿取数
     */
    INRATEDRAFT_NEW("innew", new MultiLangEnumBridge("利率底稿取数", "ExecOpEnum_2", "tmc-mrm-common")),

    /**
     * 利率底稿更新
     */
    INRATEDRAFT_UPDATE("inupdate", new MultiLangEnumBridge("利率底稿更新", "ExecOpEnum_3", "tmc-mrm-common")),

    /**
     * 利率底稿删除
     */
    INRATEDRAFT_DELETE("indelete", new MultiLangEnumBridge("利率底稿删除", "ExecOpEnum_4", "tmc-mrm-common")),

    /**
     * 汇率底稿删除
     */
    EXRATEDRAFT_DELETE("exdelete", new MultiLangEnumBridge("汇率底稿删除", "ExecOpEnum_5", "tmc-mrm-common"));


    /**
     * Code that is persisted and compared by the lookups; each constant's code is distinct, so a
     * lookup matches at most one constant.
     */
    private String value;
    private MultiLangEnumBridge name;


    ExecOpEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }


    public String getValue() {
        return this.value;
    }


    /**
     * Resolved on every call rather than cached, so the text reflects the locale at call time.
     */
    public String getName() {
        return this.name.loadKDString();
    }


    /**
     * Scans constants in declaration order; an unknown code or null yields null, because
     * "exnew".equals(null) is false, so callers must null-check the result.
     */
    public static ExecOpEnum getEnum(String value) {
        return Arrays.stream(ExecOpEnum.values())
                .filter(e -> e.getValue().equals(value))
                .findFirst()
                .orElse(null);
    }


    /**
     * Compares from the constant's code, so a null argument returns false instead of throwing.
     */
    public static boolean isExrateDraft_new(String value) {
        return ExecOpEnum.EXRATEDRAFT_NEW.value.equals(value);
    }


    public static boolean isExratedraft_update(String value) {
        return ExecOpEnum.EXRATEDRAFT_UPDATE.value.equals(value);
    }


    public static boolean isInratedraft_new(String value) {
        return ExecOpEnum.INRATEDRAFT_NEW.value.equals(value);
    }


    public static boolean isInratedraft_update(String value) {
        return ExecOpEnum.INRATEDRAFT_UPDATE.value.equals(value);
    }

}
