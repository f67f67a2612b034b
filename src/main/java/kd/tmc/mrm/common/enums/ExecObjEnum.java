/*
 * Names the objects a run can target: existing interest-rate working papers, interest-rate
 * analysis objects, existing exchange-rate working papers and exchange-rate analysis objects, each
 * with a short code string. getEnum resolves a code to a constant, and each of the four is-helpers
 * checks a raw code against one constant without a lookup.
 */
package kd.tmc.mrm.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum ExecObjEnum {

    INRATE_DRAFT("indraft", new MultiLangEnumBridge("存续利率业务底稿", "ExecObjEnum_0", "tmc-mrm-common")),
    INRATE_ANALYSISOBJ("inanlobj", new MultiLangEnumBridge("利率业务分析对象", "ExecObjEnum_1", "tmc-mrm-common")),
    EXRATE_DRAFT("exdraft", new MultiLangEnumBridge("存续汇率业务底稿", "ExecObjEnum_2", "tmc-mrm-common")),
    EXRATE_ANALYSISOBJ("exanlobj", new MultiLangEnumBridge("汇率业务分析对象", "ExecObjEnum_3", "tmc-mrm-common"));

    private String value;
    private MultiLangEnumBridge name;

    ExecObjEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public static ExecObjEnum getEnum(String value) {
        // Null or unknown codes return null instead of throwing.
        return Arrays.stream(ExecObjEnum.values()).filter(e -> e.getValue().equals(value)).findFirst().orElse(null);
    }

    /**
     * Each helper calls equals on its constant's code, so null input yields false.
     */
    public static boolean isInrateDraft(String value){
        return INRATE_DRAFT.value.equals(value);
    }

    public static boolean isInrateAnalysisobj(String value){
        return INRATE_ANALYSISOBJ.value.equals(value);
    }

    public static boolean isExrateDraft(String value){
        return EXRATE_DRAFT.value.equals(value);
    }

    public static boolean isExrateAnalysisobj(String value){
        return EXRATE_ANALYSISOBJ.value.equals(value);
    }
}
