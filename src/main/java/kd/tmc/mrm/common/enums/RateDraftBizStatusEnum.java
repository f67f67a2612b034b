/*
 * Lists business statuses for loan, deposit, subscription and bond records, each pairing a stored
 * status code with a localized label. Only the code is read, through getValue.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum RateDraftBizStatusEnum {
    CFM_DRAWED("2", new MultiLangEnumBridge( "已提款", "ExRateDraftBizStatusEnum_1", "tmc-mrm-common")),               //已提款
    CFM_PARTPAYMENT("3", new MultiLangEnumBridge( "已部分还款", "ExRateDraftBizStatusEnum_2", "tmc-mrm-common")),         //已部分还款
    DEPOSIT_SUBSCRIBE_DONE("11", new MultiLangEnumBridge( "已存款", "ExRateDraftBizStatusEnum_3", "tmc-mrm-common")),           //已存款
    DEPOSIT_SUBSCRIBE_PART("12", new MultiLangEnumBridge( "已部分解活", "ExRateDraftBizStatusEnum_4", "tmc-mrm-common")),           //已部分解活
    FIN_SUBSCRIBE_DONE("7", new MultiLangEnumBridge( "已申购", "ExRateDraftBizStatusEnum_7", "tmc-mrm-common")),             //已申购
    FIN_SUBSCRIBE_PART("8", new MultiLangEnumBridge( "已部分赎回", "ExRateDraftBizStatusEnum_8", "tmc-mrm-common")),         //已部分赎回
    BOND_DRAWED("15", new MultiLangEnumBridge( "已发行", "ExRateDraftBizStatusEnum_9", "tmc-mrm-common")),           //已发行
    /**
     * BOND_PARTPAYMENT reuses code "3" and the label key of CFM_PARTPAYMENT, so a code alone
     * cannot tell these two constants apart; callers that need the difference must hold the
     * constant itself.
     */
    BOND_PARTPAYMENT("3", new MultiLangEnumBridge( "已部分还款", "ExRateDraftBizStatusEnum_2", "tmc-mrm-common"));         //已部分还款

    private String value;
    private MultiLangEnumBridge name;

    RateDraftBizStatusEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

}
