/*
 * Holds the eight localized phrases that describe a sensitivity-analysis result: interest income
 * up or down, interest expense down or up, and net income or net expense up or down.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 *  敏感性分析结果描述
 */
public enum SensitivityAnalysisDescEnum {

    /**
     * These constants carry no code value, so they are referred to by the constant itself and
     * getName supplies only the display text. The resource keys run from 0 to 7 in declaration
     * order.
     */
    INTEREST_IN_UP(new MultiLangEnumBridge("利息收入上升", "SensitivityAnalysisDescEnum_0", "tmc-mrm-common")),
    INTEREST_IN_DOWN(new MultiLangEnumBridge("利息收入下降", "SensitivityAnalysisDescEnum_1", "tmc-mrm-common")),
    INTEREST_OUT_DOWN(new MultiLangEnumBridge("利息支出下降", "SensitivityAnalysisDescEnum_2", "tmc-mrm-common")),
    INTEREST_OUT_UP(new MultiLangEnumBridge("利息支出上升", "SensitivityAnalysisDescEnum_3", "tmc-mrm-common")),
    INTEREST_NET_IN_UP(new MultiLangEnumBridge("利息净收入上升", "SensitivityAnalysisDescEnum_4", "tmc-mrm-common")),
    INTEREST_NET_OUT_UP(new MultiLangEnumBridge("利息净支出上升", "SensitivityAnalysisDescEnum_5", "tmc-mrm-common")),
    INTEREST_NET_OUT_DOWN(new MultiLangEnumBridge("利息净支出下降", "SensitivityAnalysisDescEnum_6", "tmc-mrm-common")),
    INTEREST_NET_IN_DOWN(new MultiLangEnumBridge("利息净收入下降", "SensitivityAnalysisDescEnum_7", "tmc-mrm-common")),
    ;
    private MultiLangEnumBridge name;

    SensitivityAnalysisDescEnum(MultiLangEnumBridge name) {
        this.name = name;
    }

    public String getName() {
        return name.loadKDString();
    }

}
