/*
 * Extends TmcBillDataProp with three field keys and one operation code, all compile-time
 * constants.
 */
package kd.tmc.mrm.common.property;

import kd.tmc.fbp.common.property.TmcBillDataProp;

/**
 * Any constant declared here that shares a name with one in TmcBillDataProp hides the inherited
 * constant when read through this class.
 */
public class ExScenarioSimulationBuildProp extends TmcBillDataProp {

    /**
     * 当前汇率
     */
    public static final String LEFTSIMULATEEXRATE = "leftsimulateexrate";
    /**
     * 模拟汇率
     */
    public static final String RIGHTSIMULATEEXRATE = "rightsimulateexrate";
    /**
     * 波动率
     */
    public static final String INTERVAL = "interval";

    /**
     * 操作点确定
     */
    public static final String OP_BTNOK = "btnok";

}
