/*
 * Names the kinds of analysis object (existing, forecast and exchange-rate business), each a
 * lowercase code string with a multilingual label. The static getName turns such a code back into
 * its display label.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 分析对象类型
 **/
public enum AnalysisObjTypeEnum {

    CURRENT(new MultiLangEnumBridge("存续业务", "AnalysisObjTypeEnum_1", "tmc-mrm-common"), "current"),
    FUTURE(new MultiLangEnumBridge("预测业务", "AnalysisObjTypeEnum_2", "tmc-mrm-common"), "future"),
    EXRATE(new MultiLangEnumBridge("汇率业务", "AnalysisObjTypeEnum_3", "tmc-mrm-common"), "exrate");


    private MultiLangEnumBridge name;
    private String value;

    private AnalysisObjTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Returns null for null or unrecognized codes, since equals against null is false; a code like
     * "future" yields the forecast label.
     */
    public static String getName(String value) {
        String name = null;
        for (final AnalysisObjTypeEnum status : AnalysisObjTypeEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
