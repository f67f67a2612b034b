/*
 * Identifies counterparty kinds by string values; the value is the only data, exposed through
 * getValue, and there is no lookup from value to constant.
 */
package kd.tmc.mrm.common.enums;

public enum CounterPartyTypeEnum {

    BD_FINORGINFO("bd_finorginfo"),  // 金融机构
    BOS_ORG("bos_org"),      //内部组织
    BD_BIZPARTNER("bd_bizpartner"),  // 工商联系人
    FBD_OTHER("fbd_other");     //其他


    private String value;

    CounterPartyTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

}
