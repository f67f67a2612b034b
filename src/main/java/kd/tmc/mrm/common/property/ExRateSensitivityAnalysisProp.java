/*
 * Holds keys for a header, condition fields, a report with five numbered balance and pl pairs,
 * filter and panel controls, and cache timestamps, all compile-time constants. Most timestamp keys
 * are another key with time appended, as FOREXQUOTE gives forexquotetime and SCENARIOSIMULATION
 * gives scenariosimulationtime. GAPTIME has no key named gap to pair with in this class. Values
 * such as subjectsystem, sectioncfg, currentanalysisobj and draft repeat those in
 * ExRateGapAnalysisProp.
 */
package kd.tmc.mrm.common.property;

public class ExRateSensitivityAnalysisProp {
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String ORG = "org";
    public static final String NAME = "name";
    public static final String BASECURRENCY = "basecurrency";
    public static final String AMTUNIT = "amtunit";
    public static final String COMMENT = "comment";


    //是否使用已生成的敞口分析结果
    public static final String USEEXSITGAP = "useexsitgap";
    /**
     * EXRATEGAP and USEEXSITGAP are separate keys with unrelated values, even though they sit side
     * by side.
     */
    public static final String EXRATEGAP = "exrategap";

    //条件设置
    public static final String SUBJECTSYSTEM = "subjectsystem";
    public static final String SECTIONCFG = "sectioncfg";

    //分析对象下拉
    public static final String CURRENTANALYSISOBJ = "currentanalysisobj";
    public static final String FOREXQUOTE = "forexquote";
    public static final String DRAFT = "draft";
    /**
     * SCENARIOSIMULATION is the base of SCENARIOSIMULATIONTIME further down.
     */
    public static final String SCENARIOSIMULATION = "scenariosimulation";

    /**
     * ORGVIEW and ORGS have the same values as the constants of the same names in
     * ExRateGapAnalysisProp.
     */
    public static final String ORGVIEW = "orgview";

    public static final String ORGS = "orgs";


    //报表信息标题
    public static final String REPORT = "report";
    //行号
    public static final String SEQ = "seq";
    //基础余额
    public static final String BALANCE = "balance";
    //第1档波动后余额
    public static final String BALANCE1 = "balance1";
    //第1档波动损益
    public static final String PL1 = "pl1";
    //折算币别
    public static final String REPORTCURRENCY = "reportcurrency";
    //当前汇率
    public static final String CURRENTEXRATE= "currentexrate";

    //第2档波动后余额
    public static final String BALANCE2 = "balance2";
    //第2档波动损益
    public static final String PL2 = "pl2";

    //第3档波动后余额
    public static final String BALANCE3 = "balance3";
    //第3档波动损益
    public static final String PL3 = "pl3";
    //第4档波动后余额
    public static final String BALANCE4 = "balance4";
    //第4档波动损益
    public static final String PL4 = "pl4";

    //第5档波动后余额
    public static final String BALANCE5 = "balance5";
    //第5档波动损益
    public static final String PL5 = "pl5";

    //敞口方向
    public static final String GAPDIRECT = "gapdirect";


    //敏感性分析因子
    //折算币别筛选
    public static final String CHARTCURRENCYFILTER = "chartcurrencyfilter";
    //敞口方向筛选
    public static final String GAPDIRECTFILTER = "gapdirectfilter";
    //币别筛选（报表区域
    public static final String RPTCURRENCYFILTER = "rptcurrencyfilter";
    //提示
    public static final String TIPPANEL = "tippanel";
    //报表工具栏
    public static final String REPORTTOOLBAR = "reporttoolbar";
    //图表区域
    public static final String CHARTPANEL = "chartpanel";




    //服务端缓存时标
    public static final String GAPTIME = "gaptime";
    /**
     * CURRENTANALYSISOBJTIME and FOREXQUOTETIME hold the same strings as the matching constants in
     * ExRateGapAnalysisProp.
     */
    public static final String CURRENTANALYSISOBJTIME = "currentanalysisobjtime";
    public static final String FOREXQUOTETIME = "forexquotetime";

    public static final String SCENARIOSIMULATIONTIME = "scenariosimulationtime";

    /**
     * GAPAMOUNT has the same value as the GAPAMOUNT constants in
     * ExRateSensitivityAnalysisDetailProp and ExRateGapDetailProp.
     */
    public static final String GAPAMOUNT = "gapamount";

}
