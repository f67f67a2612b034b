/*
 * Holds field keys for scenario simulation; unlike the other constants, the first two values
 * differ from their constant names.
 */
package kd.tmc.mrm.common.constant;

public class ScenarioSimulationConst {

    /**评估曲线*/
    public static final String YIELD_CURVE_NUMBER = "yield_curve";

    /** 评估参考利率表达式 */
    public static final String REF_RATE_NUMBER = "ref_rate";

    /**当前利率*/
    public static final String BEFORE_RATE = "before_rate";

    /**bp*/
    public static final String BP = "bp";

    public static final String DATE_MATCH_DESC = "date_match_desc";

}
