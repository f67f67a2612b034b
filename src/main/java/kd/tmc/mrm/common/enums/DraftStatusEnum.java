/*
 * Gives the data-fetch state of a working paper, running or finished, with the codes "running" and
 * "finish"; these codes are the same as AnalysisStatusEnum's, though the labels differ.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 底稿取数状态
 **/
public enum DraftStatusEnum {

    RUNNING(new MultiLangEnumBridge("取数中", "DraftStatusEnum_0", "tmc-mrm-common"), "running"),
    FINISH(new MultiLangEnumBridge("取数完成", "DraftStatusEnum_1", "tmc-mrm-common"), "finish");

    private MultiLangEnumBridge name;
    private String value;

    private DraftStatusEnum(MultiLangEnumBridge name, String value) {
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
     * Returns null for null or unmatched codes.
     */
    public static String getName(String value) {
        String name = null;
        for (final DraftStatusEnum status : DraftStatusEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
