/*
 * Holds string constants, one per field, entry or control key of a sensitivity analysis bill, so
 * that code reading or writing the bill can refer to each key by a shared name instead of
 * repeating the literal. The constants fall into groups: header bookkeeping fields, a generic
 * entry with its sequence and modifier columns, report settings such as currency, amount unit and
 * period sections, separate asset and liability entries with their subject types, result columns
 * for amounts before and after a change, organisation, rate and time-point keys, and panel keys.
 * Nothing here holds state or runs logic, and each member is a public static final String.
 */
package kd.tmc.mrm.common.property;

/**
 * Every constant is a compile-time constant, so Java copies its value into each class that reads
 * it, and after a literal changes the dependent classes must be recompiled or they keep the old
 * value. Keys match only as exact strings, so SCENARIOSIMULATION ("scenariosimulation") and
 * E_SCENARIOSIMULATION ("e_scenariosimulation") are different keys although their comments read
 * alike, and the same holds for SCENSIMUTIMEENTRY and E_SCENARIOSIMULATIONTIME. The class declares
 * no constructor, so it gets the default public one.
 */
public class SensitivityAnalysisProp {

    /**
     * 单据编号
     */
    public static final String BILLNO = "billno";
    /**
     * 单据状态
     */
    public static final String BILLSTATUS = "billstatus";
    /**
     * 创建人
     */
    public static final String CREATOR = "creator";
    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";
    /**
     * 审核人
     */
    public static final String AUDITOR = "auditor";
    /**
     * 审核日期
     */
    public static final String AUDITDATE = "auditdate";
    /**
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";
    /**
     * 创建时间
     */
    public static final String CREATETIME = "createtime";




    /**
     * 分录
     */
    public static final String ENTRYENTITY = "entryentity";
    /**
     * 序号
     */
    public static final String SEQ = "seq";
    /**
     * 修改人字段
     */
    public static final String MODIFIERFIELD = "modifierfield";
    /**
     * 修改时间字段
     */
    public static final String MODIFYDATEFIELD = "modifydatefield";
    /**
     * 名称
     */
    public static final String NAME = "name";

    /**
     * 敏感性分析方案
     */
    public static final String GAPANALYSIS = "gapanalysis";

    /**
     * 情景模拟方案
     */
    public static final String SCENARIOSIMULATION = "scenariosimulation";

    /**
     * 情景模拟方案类型
     */
    public static final String SCENARIOTYPE = "scenariotype";


    /**
     * 备注
     */
    public static final String COMMENT = "comment";
    /**
     * 报告币种
     */
    public static final String REPORTCURRENCY = "reportcurrency";
    /**
     * 敞口币名
     */
    public static final String ENTRYCURRENCY = "entrycurrency";
    /**
     * 外汇参考汇率
     */
    public static final String FOREXQUOTE = "forexquote";
    /**
     * 金额单位
     */
    public static final String AMTUNIT = "amtunit";
    /**
     * 时间范围
     */
    public static final String PERIOD = "period";
    /**
     * 分段
     */
    public static final String SECTIONS = "sections";
    /**
     * 周期项
     */
    public static final String PERIODITEMS = "perioditems";
    /**
     * 周期单位
     */
    public static final String PERIODUNIT = "periodunit";
    /**
     * 起始期限
     */
    public static final String DRAFTDATE = "draftdate";
    /**
     * 资产
     */
    public static final String ENTRYENTITY1 = "entryentity1";
    /**
     * 资产科目类型
     */
    public static final String SUBJECTTYPE = "subjecttype";
    /**
     * 负债
     */
    public static final String ENTRYENTITY2 = "entryentity2";
    /**
     * 负债科目类型
     */
    public static final String SUBJECTTYPE2 = "subjecttype2";
    /**
     * 报表标题
     */
    public static final String REPORTTITILES = "reporttitiles";
    /**
     * 变动金额
     */
    public static final String CHANGEAMOUNT = "changeamount";
    /**
     * 变动幅度
     */
    public static final String CHANGEDESC = "changedesc";
    /**
     * 变动前金额
     */
    public static final String BEFOREAMOUNT = "beforeamount";
    /**
     * 变动后金额
     */
    public static final String AFTERAMOUNT = "afteramount";
    /**
     * 敞口
     */
    public static final String AMOUNT = "amount";
    /**
     * 幅度
     */
    public static final String DESC = "desc";


    /**
     * 单位集合
     */
    public static final String ORGS = "orgs";
    /**
     * 核算类型
     */
    public static final String ORGVIEW = "orgview";
    /**
     * 币种
     */
    public static final String CURRENCY = "currency";
    /**
     * 汇率
     */
    public static final String REFERENCERATE = "referencerate";
    /**
     * 外汇汇率时点
     */
    public static final String FOREXQUOTETIME = "forexquotetime";
    /**
     * 利率敏感性分析时点
     */
    public static final String GAPANALYSISTIME = "gapanalysistime";
    /**
     * 情景模拟时点
     */
    public static final String SCENSIMUTIMEENTRY = "scensimutimeentry";
    /**
     * 情景模拟方案
     */
    public static final String E_SCENARIOSIMULATION = "e_scenariosimulation";
    /**
     * 情景模拟时点
     */
    public static final String E_SCENARIOSIMULATIONTIME = "e_scenariosimulationtime";

    /**
     * 草稿日期
     */
    public static final String DRAFT = "draft";
    /**
     * 按钮区
     */
    public static final String BTNPANEL = "btnpanel";
    /**
     * 图形区
     */
    public static final String CHARTPANEL = "chartpanel";
    /**
     * 科目类型过滤
     */
    public static final String SUBJECTTYPEFILTER = "subjecttypefilter";
}
