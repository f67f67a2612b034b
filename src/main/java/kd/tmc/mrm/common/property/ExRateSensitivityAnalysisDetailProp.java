/*
 * Keeps keys for detail rows as compile-time constants, including five pl keys and five balance
 * keys numbered 1 to 5. Each numbered key is its prefix plus the index, so pl3 is "pl" + 3. The
 * same ten values are defined again, as separate constants, in ExRateSensitivityAnalysisProp.
 */
package kd.tmc.mrm.common.property;

/**
 * PL constants are declared in the order 5, 2, 3, 4, 1, while BALANCE constants run 1 to 5.
 * Declaration order has no effect on their values.
 */
public class ExRateSensitivityAnalysisDetailProp {

    /**
     * 基准币别
     */
    public static final String BASECURRENCY = "basecurrency";


    /**
     * 流入/流出
     */
    public static final String INOROUT = "inorout";



    /**
     * ORG has the value org, which recurs as a separate constant in several classes of this
     * package.
     */
    public static final String ORG = "org";

    /**
     * 现金流币别
     */
    public static final String CASHFLOWCURRENCY = "cashflowcurrency";
    /**
     * 敞口金额
     */
    public static final String GAPAMOUNT = "gapamount";
    /**
     * 折算后敞口金额
     */
    public static final String REPORTGAPAMOUNT = "reportgapamount";
    /**
     * 第5档汇率波动影响
     */
    public static final String PL5 = "pl5";
    /**
     * 第2档汇率波动影响
     */
    public static final String PL2 = "pl2";
    /**
     * 第3档汇率波动影响
     */
    public static final String PL3 = "pl3";
    /**
     * 第4档汇率波动影响
     */
    public static final String PL4 = "pl4";
    /**
     * 第1档汇率波动影响
     */
    public static final String PL1 = "pl1";
    /**
     * 第1档汇率波动的余额
     */
    public static final String BALANCE1 = "balance1";
    /**
     * 第2档汇率波动的余额
     */
    public static final String BALANCE2 = "balance2";
    /**
     * 第3档汇率波动的余额
     */
    public static final String BALANCE3 = "balance3";
    /**
     * 第4档汇率波动的余额
     */
    public static final String BALANCE4 = "balance4";
    /**
     * 第5档汇率波动的余额
     */
    public static final String BALANCE5 = "balance5";

    /**
     * 汇率波动PL的来源单据key值（生成分析单，用于CASHFLOWNO和SRCBILLID上下挂）
     */
    public static final String SRCBILLID = "srcbillid";
    /**
     * 分析汇率
     */
    public static final String EXRATE = "exrate";






}
