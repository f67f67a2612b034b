/*
 * Holds the two ways a pricing-adjustment observation takes its value, standard and lookback. Each
 * is a stored code paired with a localized label reachable through getBridge.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 定价调整观察取值方式
 *
 */
public enum PostPositionTypeEnum {

    /**
     * 标准后置
     */
    STANDARD("standard", new MultiLangEnumBridge("标准后置", "PostPositionTypeEnum_0", "tmc-mrm-common")),

    /**
     * 利率回溯
     */
    LOOKBACK("lookback", new MultiLangEnumBridge("利率回溯", "PostPositionTypeEnum_1", "tmc-mrm-common"));

    private String value;
    private MultiLangEnumBridge bridge;
    PostPositionTypeEnum(String value, MultiLangEnumBridge bridge){
        this.value = value;
        this.bridge = bridge;
    }

    public String getValue(){
        return this.value;
    }
    public MultiLangEnumBridge getBridge(){
        return this.bridge;
    }

    /**
     * Resolves via ofValue and loads the label only on a match; null or unknown codes return null
     * rather than an empty string.
     */
    public static String getName(String value){
        PostPositionTypeEnum intWayEnum = ofValue(value);
        return intWayEnum != null ?  intWayEnum.getBridge().loadKDString() : null;
    }

    /**
     * Case-sensitive exact match after an explicit null guard; e.g. "lookback" gives LOOKBACK,
     * while " lookback" with a leading space gives null.
     */
    public static PostPositionTypeEnum ofValue(String value){
        if(value == null){
            return null;
        }
        for(PostPositionTypeEnum loanTypeEnum : PostPositionTypeEnum.values()){
            if(loanTypeEnum.value.equals(value)){
                return loanTypeEnum;
            }
        }
        return null;
    }
  public static boolean isStandard(String value){
        return STANDARD.value.equals(value);
    }
  public static boolean isLookback(String value){
        return LOOKBACK.value.equals(value);
    }

}
