/*
 * Defines plain string keys as compile-time constants, none built from another.
 */
package kd.tmc.mrm.common.property;

public class ExRateSensRptProp {
    //来源单据
    public static final String SRCBILLID = "srcbillid";
    //单据关联分析因素
    public static final String ORG = "org";
    public static final String CURRENCY = "currency";
    public static final String SCENARIO = "scenario";
    public static final String BILL = "bill";
    /**
     * NO, DATE and AMOUNT are short generic keys. The literals date and amount also appear in
     * AnalysisDetailProp as separate constants.
     */
    public static final String NO = "no";
    public static final String DATE = "date";
    public static final String AMOUNT = "amount";
    public static final String EXRATE = "exrate";
    /**
     * PL holds pl with no index, a different string from the numbered pl1 to pl5 keys in
     * ExRateSensitivityAnalysisProp.
     */
    public static final String PL = "pl";

    //类型名称
    public static final String TYPE = "type";
    //折算后本币
    public static final String REPORTAMOUNT = "reportamount";
    public static final String REPORTCURRENCY = "reportcurrency";
    public static final String CURRENTEXRATE = "currentexrate";
    public static final String BILLCURRENCY = "billcurrency";



    //流入流出
    public static final String INOROUT = "inorout";



    //敞口
    public static final String GAP = "gap";




}
