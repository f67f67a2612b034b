/*
 * Enumerates interest settlement schemes: calendar cycles (year, halfyear, quarter, month), the
 * to-cycle schemes (toyear, toquarter, tomonth), a single settlement at maturity, and custom
 * settlement dates. Codes are resolved with getByValue and classified with the isX predicates,
 * which isCycle and isToCycle combine into two disjoint groups. getMonths turns a calendar-cycle
 * constant into a comma-separated list of settlement months. It is meaningful only for constants
 * whose code makes isCycle true.
 */
package kd.tmc.mrm.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum InschemeEnum {

    /**
     * 年
     */
    YEAR("year", new MultiLangEnumBridge("年", "InschemeEnum_0", "tmc-mrm-common")),

    /**
     * 半年
     */
    HALFYEAR("halfyear", new MultiLangEnumBridge("半年", "InschemeEnum_1", "tmc-mrm-common")),

    /**
     * 季度
     */
    QUARTER("quarter", new MultiLangEnumBridge("季度", "InschemeEnum_2", "tmc-mrm-common")),

    /**
     * 月
     */
    MONTH("month", new MultiLangEnumBridge("月", "InschemeEnum_3", "tmc-mrm-common")),

    /**
     * 对年
     */
    TOYEAR("toyear", new MultiLangEnumBridge("对年", "InschemeEnum_4", "tmc-mrm-common")),
    /**
     * 对季
     */
    TOQUARTER("toquarter", new MultiLangEnumBridge("对季", "InschemeEnum_7", "tmc-mrm-common")),
    /**
     * 对月
     */
    TOMONTH("tomonth", new MultiLangEnumBridge("对月", "InschemeEnum_5", "tmc-mrm-common")),

    /**
     * 到期一次结息
     */
    ENDINTEREST("endinterest", new MultiLangEnumBridge("到期一次结息", "InschemeEnum_6", "tmc-mrm-common")),

    /**
     * 自定义结息日
     */
    CUSTOM("custom", new MultiLangEnumBridge("自定义结息日", "InschemeEnum_8", "tmc-mrm-common"));

    private String value;
    private MultiLangEnumBridge bridge;

    InschemeEnum(String value, MultiLangEnumBridge bridge){
        this.value = value;
        this.bridge = bridge;
    }

    public String getValue(){
        return this.value;
    }

    public String getName(){
        return this.bridge.loadKDString();
    }

    /**
     * Linear scan returning null for an unknown or null code; getName turns that null into an
     * empty string.
     */
    public static InschemeEnum getByValue(String value){
        for (InschemeEnum inschemeEnum : values()) {
            if(inschemeEnum.getValue().equals(value)){
                return inschemeEnum;
            }
        }
        return null;
    }

    public static String getName(String value){
        InschemeEnum inschemeEnum = InschemeEnum.getByValue(value);
        // Returns an empty string, not null, for unknown codes, unlike LookBackTypeEnum and
        // PostPositionTypeEnum, whose getName returns null.
        return inschemeEnum != null ?  inschemeEnum.getName() : "";
    }

    /**
     * 是否是周期性利息
     * @param value inschemeEnum的值
     * @return TRUE : 是， FALSE : 不是
     */
    public static boolean isCycle(String value){
        // True only for the four calendar codes; toyear, endinterest, custom and null all give
        // false.
        return isYear(value) || isHalfYear(value) || isQuarter(value) || isMonth(value);
    }

    /**
     * 是否是对周期性利息
     * @param value inschemeEnum的值
     * @return TRUE : 是， FALSE : 不是
     */
    public static boolean isToCycle(String value){
        // Disjoint from isCycle: no code satisfies both, and endinterest and custom satisfy
        // neither.
        return isToYear(value) || isToQuarter(value) || isToMonth(value);
    }

    /**
     * Takes the constant, not its code, and a null argument throws NullPointerException at the
     * switch. Example: QUARTER gives "3,6,9,12", one settlement month at each quarter end.
     */
    public static String getMonths(InschemeEnum inschemeEnum){
        switch (inschemeEnum){
            case YEAR:
                return "12";
            case HALFYEAR:
                return "6,12";
            case QUARTER:
                return "3,6,9,12";
            case MONTH:
                return "1,2,3,4,5,6,7,8,9,10,11,12";
            // Every scheme outside the four calendar cycles, including TOMONTH and CUSTOM, falls
            // through to null, so callers must check the result before splitting the list.
            default:
                return null;
        }
    }

    public static boolean isYear(String value){
        return YEAR.getValue().equals(value);
    }

    public static boolean isHalfYear(String value){
        return HALFYEAR.getValue().equals(value);
    }

    public static boolean isQuarter(String value){
        return QUARTER.getValue().equals(value);
    }

    public static boolean isMonth(String value){
        return MONTH.getValue().equals(value);
    }

    public static boolean isToYear(String value){
        return TOYEAR.getValue().equals(value);
    }

    public static boolean isToQuarter(String value){
        return TOQUARTER.getValue().equals(value);
    }

    public static boolean isToMonth(String value){
        return TOMONTH.getValue().equals(value);
    }

    public static boolean isEndinterest(String value){
        return ENDINTEREST.getValue().equals(value);
    }

    public static boolean isCustom(String value){
        return CUSTOM.getValue().equals(value);
    }
}
