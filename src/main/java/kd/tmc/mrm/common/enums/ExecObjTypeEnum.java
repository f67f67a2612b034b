/*
 * Lists execution object types coded "1" to "5". They cover interest-rate and exchange-rate
 * working-paper fetches, an exchange-rate working-paper data source, and analysis-object updates
 * for both risks. These codes are digit strings, unlike the text codes of ExecObjEnum.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 执行对象类型
 **/
public enum ExecObjTypeEnum {

    DRAFT_UPDATE(new MultiLangEnumBridge("利率底稿取数", "ExecObjTypeEnum_1", "tmc-mrm-common"), "1"),
    ANALYSIS_OBJ_UPDATE(new MultiLangEnumBridge("分析对象更新", "ExecObjTypeEnum_2", "tmc-mrm-common"), "2"),
    EXRATE_DRAFT_UPDATE(new MultiLangEnumBridge("汇率底稿取数", "ExecObjTypeEnum_3", "tmc-mrm-common"), "3"),
    EXRATE_DRAFT_DATASOURCE(new MultiLangEnumBridge("汇率底稿数据源", "ExecObjTypeEnum_4", "tmc-mrm-common"), "4"),
    EXRATE_ANALYSIS_OBJ_UPDATE(new MultiLangEnumBridge("汇率分析对象更新", "ExecObjTypeEnum_5", "tmc-mrm-common"), "5");

    private MultiLangEnumBridge name;
    private String value;

    private ExecObjTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Scans all five constants; null, an unknown code, or "01" written for "1" returns null.
     */
    public static String getName(String value) {
        String name = null;
        for (final ExecObjTypeEnum status : ExecObjTypeEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
