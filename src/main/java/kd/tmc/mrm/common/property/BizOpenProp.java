/*
 * Defines seven string keys as compile-time constants, which callers use in place of the literal
 * text.
 */
package kd.tmc.mrm.common.property;

public class BizOpenProp {
    public static final String BIZTYPE = "biztype";
    //现匯买入
    public static final String AMOUNT = "amount";

    public static final String VALDATE = "valdate";
    //现匯卖出
    public static final String ACCEPTAMT = "acceptamt";
    //期汇买入
    public static final String UNLOCKAMT = "unlockamt";
    //汇率
    public static final String CONTRACTRATE = "contractrate";
    //远期期限
    public static final String EXPIREDATE = "expiredate";

    /**
     * BASIS has the same value as ExRateDraftDataProp.HEAD_BASIS.
     */
    public static final String BASIS = "basis";

}
