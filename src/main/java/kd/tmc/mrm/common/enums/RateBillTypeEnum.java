/*
 * Catalogs bill types by form code, each with a localized label and the code of the base-data
 * entity used for counterparties. Investment bills (cim_) and financing bills (cfm_) point
 * counterparties at bd_finorginfo, while the two balance sources carry an empty string. Lookups
 * resolve a code to a constant or to a label. Group predicates classify codes as financing or
 * investment, and getValues lists every code.
 */
package kd.tmc.mrm.common.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 *@描述: 单据类型
 */
public enum RateBillTypeEnum {
    /**
     * 定期存款处理
     */
    CIM_DEPOSIT("cim_deposit", new MultiLangEnumBridge("定期存款处理", "RateBillTypeEnum_1", "tmc-mrm-common"), "bd_finorginfo"),
    /**
     * 通知存款处理
     */
    CIM_NOTICEDEPOSIT("cim_noticedeposit", new MultiLangEnumBridge("通知存款处理", "RateBillTypeEnum_2", "tmc-mrm-common"), "bd_finorginfo"),

    /**
     * 理财申购
     */
    CIM_FINSUBSCRIBE("cim_finsubscribe", new MultiLangEnumBridge("理财申购", "RateBillTypeEnum_3", "tmc-mrm-common"), "bd_finorginfo"),


    /**
     * 债券发行
     */
    CFM_LOANBILL_BOND("cfm_loanbill_bond", new MultiLangEnumBridge("债券发行", "RateBillTypeEnum_4", "tmc-mrm-common"), "bd_finorginfo"),
    /**
     * Bank and enterprise drawdown bills use the same bd_finorginfo counterparty entity as bond
     * issuance.
     */
    CFM_LOANBILL_B_L("cfm_loanbill_b_l", new MultiLangEnumBridge("银行提款处理", "RateBillTypeEnum_5", "tmc-mrm-common"), "bd_finorginfo"),

    CFM_LOANBILL_E_L("cfm_loanbill_e_l", new MultiLangEnumBridge("企业提款处理", "RateBillTypeEnum_6", "tmc-mrm-common"), "bd_finorginfo"),

    /**
     * Balance sources have no counterparty base data, so getCounterpartyBaseData returns an empty
     * string for them, not null.
     */
    BEI_BANKBALANCE("bei_bankbalance", new MultiLangEnumBridge("余额查询", "RateBillTypeEnum_7", "tmc-mrm-common"), ""),

    IFM_ACCOUNTBALANCE("ifm_accountbalance", new MultiLangEnumBridge("内部账户余额", "RateBillTypeEnum_8", "tmc-mrm-common"), "");

    /**
     * Fields have package access rather than private, so classes in this package can read them
     * directly.
     */
    String value;

    MultiLangEnumBridge name;

    /**
     * Entity code of the base data that holds counterparties for this bill type; an empty string
     * for the balance sources.
     */
    String counterpartyBaseData;

    RateBillTypeEnum(String value, MultiLangEnumBridge name, String counterpartyBaseData) {
        this.value = value;
        this.name = name;
        this.counterpartyBaseData = counterpartyBaseData;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getCounterpartyBaseData() {
        return counterpartyBaseData;
    }

    /**
     * Returns null for an unknown or null code; "cim_invest_loanbill" also gives null, even though
     * getResName gives it a label.
     */
    public static RateBillTypeEnum getByValue(String value) {
        for (RateBillTypeEnum typeEnum : values()) {
            if (typeEnum.getValue().equals(value)) {
                return typeEnum;
            }
        }
        return null;
    }

    /**
     * Works apart from the constants' bridges: it repeats each label with the same resource keys,
     * and adds a case for "cim_invest_loanbill" (key RateBillTypeEnum_0), which has no constant.
     * Unknown codes give "", and null throws NullPointerException from the String switch.
     */
    public static String getResName(String value){
        String name;
        switch (value){
            case "cim_invest_loanbill" :
                name = ResManager.loadKDString("放款处理","RateBillTypeEnum_0",
                        "tmc-mrm-common");
                break;
            case "cim_deposit" :
                name = ResManager.loadKDString("定期存款处理","RateBillTypeEnum_1",
                        "tmc-mrm-common");
                break;
            case "cim_noticedeposit" :
                name = ResManager.loadKDString("通知存款处理","RateBillTypeEnum_2",
                        "tmc-mrm-common");
                break;
            case "cim_finsubscribe" :
                name = ResManager.loadKDString("理财申购","RateBillTypeEnum_3",
                        "tmc-mrm-common");
                break;
            case "cfm_loanbill_bond" :
                name = ResManager.loadKDString("债券发行","RateBillTypeEnum_4",
                        "tmc-mrm-common");
                break;
            case "cfm_loanbill_b_l" :
                name = ResManager.loadKDString("银行提款处理","RateBillTypeEnum_5",
                        "tmc-mrm-common");
                break;
            case "cfm_loanbill_e_l" :
                name = ResManager.loadKDString("企业提款处理","RateBillTypeEnum_6",
                        "tmc-mrm-common");
                break;
            case "bei_bankbalance" :
                name = ResManager.loadKDString("余额查询","RateBillTypeEnum_7",
                        "tmc-mrm-common");
                break;
            case "ifm_accountbalance":
                name = ResManager.loadKDString("内部账户余额","RateBillTypeEnum_8",
                        "tmc-mrm-common");
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static boolean isBond(String value){
        return CFM_LOANBILL_BOND.getValue().equals(value);
    }

    /**
     * 判断单据类型是否属于融资
     */
    public static boolean isCfmBIllType(String value) {
        // Financing group: the three cfm_ codes. bei_bankbalance and ifm_accountbalance belong to
        // neither this group nor the investment group.
        return CFM_LOANBILL_BOND.getValue().equals(value) ||
                CFM_LOANBILL_B_L.getValue().equals(value) ||
                CFM_LOANBILL_E_L.getValue().equals(value);
    }

    /**
     * 判断单据类型是否属于投资
     */
    public static boolean isCimBIllType(String value) {
        // Investment group: the three cim_ codes, which share no code with the financing group.
        return CIM_DEPOSIT.getValue().equals(value) ||
                CIM_NOTICEDEPOSIT.getValue().equals(value) ||
                CIM_FINSUBSCRIBE.getValue().equals(value);
    }

    /**
     * 是否属于理财申购类型的单据
     */
    public static boolean isFinsubscribeBIllType(String value){
        return CIM_FINSUBSCRIBE.getValue().equals(value);
    }

    /**
     * Collects codes in declaration order, so the list has eight entries, starting with
     * "cim_deposit" and ending with "ifm_accountbalance".
     */
    public static List<String> getValues(){
        return Arrays.stream(RateBillTypeEnum.values()).map(RateBillTypeEnum::getValue).collect(Collectors.toList());
    }


}
