/*
 * Gives the unit of a rate adjustment cycle through the constants D, W and M, whose stored codes
 * are those same letters, each with a localized label. getByValue maps a code to a constant, and
 * getName wraps it to return the label or an empty string.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * @Description 利率调整周期
 */
public enum RateAdjustCycleTypeEnum {
    /**
     * 天
     */
    D("D", new MultiLangEnumBridge("天", "RateAdjustCycleTypeEnum_2", "tmc-mrm-common")),
    /**
     * 周
     */
    W("W", new MultiLangEnumBridge("周", "RateAdjustCycleTypeEnum_0", "tmc-mrm-common")),
    /**
     * 月
     */
    M("M", new MultiLangEnumBridge("月", "RateAdjustCycleTypeEnum_1", "tmc-mrm-common"));

    private String value;
    private MultiLangEnumBridge bridge;

    RateAdjustCycleTypeEnum(String value, MultiLangEnumBridge bridge){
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
     * Unknown or null codes give an empty string; e.g. lowercase "d" does not match D and returns
     * "".
     */
    public static String getName(String value) {
        RateAdjustCycleTypeEnum intWayEnum = getByValue(value);
        return intWayEnum != null ?  intWayEnum.getBridge().loadKDString() : "";
    }

    /**
     * The null guard returns early; otherwise the first constant with an exactly equal code is
     * returned.
     */
    public static RateAdjustCycleTypeEnum getByValue(String value){
        if(value == null){
            return null;
        }
        for(RateAdjustCycleTypeEnum loanTypeEnum : RateAdjustCycleTypeEnum.values()){
            if(loanTypeEnum.value.equals(value)){
                return loanTypeEnum;
            }
        }
        return null;
    }

    public static boolean isDay(String value){
        return D.value.equals(value);
    }

    public static boolean isWeek(String value){
        return W.value.equals(value);
    }

    public static boolean isMonth(String value){
        return M.value.equals(value);
    }


}
