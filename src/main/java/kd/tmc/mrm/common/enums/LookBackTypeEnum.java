/*
 * Distinguishes whether an observation-period conversion applies (observe) or not (noobserve).
 * Each constant stores a code and a localized label exposed through its bridge.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 观察期转换类型
 *
 */
public enum LookBackTypeEnum {

    /**
     * 无观察期转换
     */
    NOOBSERVE("noobserve", new MultiLangEnumBridge("无观察期转换", "LookBackTypeEnum_0", "tmc-mrm-common")),

    /**
     * 观察期转换
     */
    OBSERVE("observe", new MultiLangEnumBridge("观察期转换", "LookBackTypeEnum_1", "tmc-mrm-common"));

    private String value;
    private MultiLangEnumBridge bridge;

    LookBackTypeEnum(String value, MultiLangEnumBridge bridge){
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
     * Unknown or null codes give null here, not an empty string, so any label display must handle
     * null.
     */
    public static String getName(String value){
        LookBackTypeEnum intWayEnum = ofValue(value);
        return intWayEnum != null ?  intWayEnum.getBridge().loadKDString() : null;
    }

    /**
     * Returns null up front for null, then matches codes exactly; e.g. "observe" yields OBSERVE,
     * while "OBSERVE" yields null.
     */
    public static LookBackTypeEnum ofValue(String value){
        if(value == null){
            return null;
        }
        for(LookBackTypeEnum loanTypeEnum : LookBackTypeEnum.values()){
            if(loanTypeEnum.value.equals(value)){
                return loanTypeEnum;
            }
        }
        return null;
    }
  public static boolean isNoobserve(String value){
        return NOOBSERVE.value.equals(value);
    }
  public static boolean isObserve(String value){
        return OBSERVE.value.equals(value);
    }

}
