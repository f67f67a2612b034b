/*
 * Keeps string keys for the header and its entry rows, two view and rule names, and two operation
 * codes, all as compile-time constants.
 */
package kd.tmc.mrm.common.property;

/**
 * mrm_draftconfig(分析草稿设置)
 */
public class DraftConfigProp {

    public static final String COMMENT = "comment";
    public static final String ENTRYENTITY = "entryentity";
    public static final String SOURCEBILL = "sourcebill";
    public static final String RULETEXT = "ruletext";
    public static final String RULEId = "ruleid";
    public static final String EXECPLAN = "execplan";
    public static final String PRESET = "preset";
    public static final String SHEDULEPLAN = "sheduleplan";
    public static final String STATUS = "status";
    public static final String ENABLE = "enable";


    public static final String DRAFT_VIEW = "draftview";

    public static final String SELECT_RULE = "select_rule";
    public static final String CONFIG_RULE = "config_rule";


    /**
     * OP_ENABLE holds the same text as ENABLE, so comparing a string with either constant gives
     * the same result. Changing one of them does not change the other.
     */
    public static final String OP_ENABLE = "enable";
    public static final String OP_DISABLE = "disable";

}
