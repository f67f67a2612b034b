/*
 * Lists how an interest rate is reset as four stored codes: deadline, cycle, hand and noadjust.
 * Unlike the neighbouring enums it keeps no label object. Instead, getName switches on the raw
 * code and loads the localized text through ResManager on each call.
 */
package kd.tmc.mrm.common.enums;

import kd.bos.dataentity.resource.ResManager;

public enum RateAdjustStyleEnum {

    /**
     * 即期重置
     */
    DEADLINE("deadline"),

    /**
     * 周期性重置
     */
    CYCLE("cycle"),

    /**
     * 手工重置
     */
    HAND("hand"),

    /**
     * 不重置
     */
    NOAJUST("noadjust");

    private String value;

    RateAdjustStyleEnum(String value){
        this.value = value;
    }

    public String getValue(){
        return this.value;
    }

    /**
     * The cases are string literals equal to the constants' codes, so changing a code means
     * changing both places. Unknown codes give "". A null argument throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public static String getName(String value){
        String name;
        switch (value){
            case "deadline" :
                name = ResManager.loadKDString("即期重置","RateAdjustStyleEnum_0",
                        "tmc-mrm-common");
                break;
            case "cycle" :
                name = ResManager.loadKDString("周期性重置","RateAdjustStyleEnum_1",
                        "tmc-mrm-common");
                break;
            case "hand" :
                name = ResManager.loadKDString("手工重置","RateAdjustStyleEnum_2",
                        "tmc-mrm-common");
                break;
            case "noadjust" :
                name = ResManager.loadKDString("不重置","RateAdjustStyleEnum_3",
                        "tmc-mrm-common");
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static boolean isDeadline(String value){
        return DEADLINE.value.equals(value);
    }
    public static boolean isCycle(String value){
        return CYCLE.value.equals(value);
    }
    public static boolean isHand(String value){
        return HAND.value.equals(value);
    }
    /**
     * Compares against the code "noadjust" held by the constant NOAJUST.
     */
    public static boolean isNoadjust(String value){
        return NOAJUST.value.equals(value);
    }
}
