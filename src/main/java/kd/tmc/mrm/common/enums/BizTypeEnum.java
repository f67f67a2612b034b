/*
 * Enumerates business categories: settlement, investment, financing, notes, demand cash position
 * and orders. Each constant's code string equals its own constant name, so value and name()
 * coincide; getName(String) maps a code to its localized label.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 业务类型
 **/
public enum BizTypeEnum {

    settle(new MultiLangEnumBridge("结算", "BizTypeEnum_0", "tmc-mrm-common"), "settle"),
    td(new MultiLangEnumBridge("投资", "BizTypeEnum_1", "tmc-mrm-common"), "td"),
    fin(new MultiLangEnumBridge("融资", "BizTypeEnum_2", "tmc-mrm-common"), "fin"),
    nt(new MultiLangEnumBridge("票证", "BizTypeEnum_3", "tmc-mrm-common"), "nt"),
    cash(new MultiLangEnumBridge("活期头寸", "BizTypeEnum_4", "tmc-mrm-common"), "cash"),
    order(new MultiLangEnumBridge("订单", "BizTypeEnum_5", "tmc-mrm-common"), "order");

    private MultiLangEnumBridge name;
    private String value;

    private BizTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Loops over all six constants with no break; a null or unknown code leaves the result null,
     * while "nt" gives the notes label.
     */
    public static String getName(String value) {
        String name = null;
        for (final BizTypeEnum status : BizTypeEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
            }
        }
        return name;
    }
}
