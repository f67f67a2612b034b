/*
 * Holds the two states of an analysis update, running and finished, as codes "running" and
 * "finish" with labels loaded through the bridge on each getName call.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 分析更新状态
 **/
public enum AnalysisStatusEnum {

    RUNNING(new MultiLangEnumBridge("更新中", "AnalysisStatusEnum_0", "tmc-mrm-common"), "running"),
    FINISH(new MultiLangEnumBridge("更新完成", "AnalysisStatusEnum_1", "tmc-mrm-common"), "finish");

    private MultiLangEnumBridge name;
    private String value;

    private AnalysisStatusEnum(MultiLangEnumBridge name, String value) {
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
     * Codes are case-sensitive: "Finish" matches nothing and returns null, as does null.
     */
    public static String getName(String value) {
        String name = null;
        for (final AnalysisStatusEnum status : AnalysisStatusEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
