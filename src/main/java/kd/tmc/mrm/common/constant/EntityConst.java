/*
 * Holds string keys naming the entities, forms and tables used across rate and exchange-rate
 * analysis and the source documents they read from. Each value is its constant's name in lower
 * case. As compile-time constants, the strings are copied into every class that uses them, so a
 * changed value reaches those classes only when they are recompiled.
 */
package kd.tmc.mrm.common.constant;

public class EntityConst {

    /**
     * The rate and exrate keys below come in pairs that differ only by the exrate segment: draft
     * configuration, draft data, draft and draft log.
     */
    public static final String MRM_RATE_DRAFT_CFG = "mrm_rate_draft_cfg";

    public static final String MRM_EXRATE_DRAFT_CFG = "mrm_exrate_draft_cfg";

    public static final String MRM_RULESELECT = "mrm_ruleselect";

    public static final String MRM_RATE_DRAFT_DATA = "mrm_rate_draft_data";

    public static final String MRM_EXRATE_DRAFT_DATA = "mrm_exrate_draft_data";

    public static final String MRM_RATE_DRAFT_DATA_F7 = "mrm_rate_draft_data_f7";

    public static final String MRM_RATE_DRAFT = "mrm_rate_draft";

    public static final String MRM_EXRATE_DRAFT = "mrm_exrate_draft";

    public static final String MRM_RATE_DRAFT_LOG = "mrm_rate_draft_log";

    public static final String MRM_EXRATE_DRAFT_LOG = "mrm_exrate_draft_log";

    /** 利率分析引用对象 */
    public static final String MRM_ANALYSISOBJ = "mrm_analysisobj";

    /** 利率分析执行方案 */
    public static final String MRM_ANALYSISOBJ_SCHEME = "mrm_analysisobj_scheme";

    /** 收益率预测结果 */
    public static final String MRM_RATE_PREDICT_DATA = "mrm_rate_predict_data";

    /** 内部利息计算明细表(浮动利率、LPR) */
    public static final String MRM_INTCALDETAILCARD = "mrm_intcaldetailcard";

    /** 内部利息计算明细表(SOFR) */
    public static final String MRM_INTCALDETAILSOFRCARD = "mrm_intcaldetailsofrcard";

    /** 科目体系 */
    public static final String MRM_SUBJECT_SYSTEM = "mrm_subject_system";

    /** 内部科目 */
    public static final String MRM_SUBJECT = "mrm_subject";

    /** 内外部科目对照 */
    public static final String MRM_SUBJECT_MAP = "mrm_subject_map";

    /** 情景模拟表 */
    public static final String MRM_SCENARIO_SIMULATION = "mrm_scenario_simulation";

    /** 区间配置表 */
    public static final String MRM_SECTION_CFG = "mrm_section_cfg";

    /** 期限缺口分析表 */
    public static final String MRM_GAP_ANALYSIS = "mrm_gap_analysis";

    /** 期限缺口分析详情表 */
    public static final String MRM_GAP_ANALYSIS_DETAIL = "mrm_gap_analysis_detail";

    /**敏感性分析表*/
    public static final String MRM_SENSITIVITY = "mrm_sensitivity";

    /**敏感性分析详情表*/
    public static final String MRM_SENS_ANALYSIS_DETAIL = "mrm_sens_analysis_detail";

    /**取数对话框*/
    public static final String MRM_DRAFT_DS_DIALOG = "mrm_draft_ds_dialog";

    /**取数来源*/
    public static final String MRM_DRAFT_DATASOURCE = "mrm_draft_datasource";

    /**
     * These ten keys, from TM_FOREX_OPTIONS through LC_PRESENT, have the same string values as
     * constants in SourceEntityConst and SourceTypeNumConst. String comparisons therefore treat
     * them as equal whichever class supplies them.
     */
    public static final String TM_FOREX_OPTIONS = "tm_forex_options";

    public static final String TM_FOREX_SWAPS = "tm_forex_swaps";

    public static final String TM_FOREX = "tm_forex";

    public static final String TM_FOREX_FORWARD = "tm_forex_forward";

    public static final String BEI_BANKBALANCE = "bei_bankbalance";

    public static final String IFM_ACCOUNTBALANCE = "ifm_accountbalance";

    public static final String LC_LETTERCREDIT = "lc_lettercredit";

    public static final String LC_RECEIPT = "lc_receipt";

    public static final String LC_ARRIVAL = "lc_arrival";

    public static final String LC_PRESENT = "lc_present";

    /**
     * The exchange-rate counterpart of MRM_RATE_DRAFT_DATA_F7 above.
     */
    public static final String MRM_EXRATE_DRAFT_DATA_F7 = "mrm_exrate_draft_data_f7";

    /**汇率分析引用对象*/
    public static final String MRM_EXRATE_ANALYSISOBJ = "mrm_exrate_analysisobj";

    /** 汇率区间配置表 */
    public static final String MRM_SECTION_BUILD = "mrm_section_build";

    /** 汇率期限缺口详情表 */
    public static final String MRM_EXRATE_GAP_DETAIL = "mrm_exrate_gap_detail";

    /** 汇率期限缺口分析表 */
    public static final String MRM_EXRATE_GAP_ANALYSIS = "mrm_exrate_gap_analysis";

    /** 汇率情景模拟表 */
    public static final String MRM_EX_SCENARIO_SIM = "mrm_ex_scenario_sim";

    /** 汇率情景模拟build表 */
    public static final String MRM_EX_SCENARIO_SIM_BUILD = "mrm_ex_scenario_sim_build";

    /**
     * This key and the ones after it have no description, so the literal value is the only thing
     * that identifies each one and must stay as it is.
     */
    public static final String MRM_EX_SCENARIO_SIM_TEST = "mrm_ex_scenario_sim_test";

    /**
     * The remaining keys all share the mrm_exrate_sens prefix, apart from MRM_EXRATE_SENSITIVITY,
     * which sits among them.
     */
    public static final String MRM_EXRATE_SENS_DETAIL = "mrm_exrate_sens_detail";

    public static final String MRM_EXRATE_SENSITIVITY = "mrm_exrate_sensitivity";

    public static final String MRM_EXRATE_SENS_SECTION_D = "mrm_exrate_sens_section_d";

    public static final String MRM_EXRATE_SENS_GAP = "mrm_exrate_sens_gap";

    public static final String MRM_EXRATE_SENS_RPT = "mrm_exrate_sens_rpt";

}
