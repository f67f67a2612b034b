/*
 * Provides six string keys for entry rows as compile-time constants. SEQ and CURRENCY have the
 * same values as keys in other classes of this package.
 */
package kd.tmc.mrm.common.property;

public class ExRateSensSectionDetailProp {
    /**
     * 流水信息
     */
    public static final String ENTRYENTITY = "entryentity";

    public static final String SEQ = "seq";
    public static final String DIRECT = "direct";
    public static final String CURRENCY = "currency";
    public static final String TOTAL = "total";
    //标识 时段 科目
    public static final String TYPE = "type";
}
