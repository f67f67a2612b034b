/*
 * Holds keys for a header, an entry list, condition fields, a dropdown and page panels as
 * compile-time constants. Each key under the server-side timestamp comment is another key with
 * time appended. For example, FOREXQUOTE gives forexquotetime, which is the value of
 * FOREXQUOTETIME.
 */
package kd.tmc.mrm.common.property;

public class ExRateGapAnalysisProp {
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String GAPANALYSISENTITY = "gapanalysisentity";
    public static final String SUBJECTNAME = "subjectname";
    public static final String TOTALAMT = "totalamt";

    //分析方案
    public static final String NAME = "name";
    //分析对象
    public static final String REPORTCURRENCY = "reportcurrency";
    public static final String ENTRYCURRENCY = "entrycurrency";
    public static final String AMTUNIT = "amtunit";

    public static final String FOREXQUOTE = "forexquote";
    public static final String COMMENT = "comment";
    //条件设置
    public static final String SUBJECTSYSTEM = "subjectsystem";
    public static final String SECTIONCFG = "sectioncfg";

    //分析对象下拉
    public static final String CURRENTANALYSISOBJ = "currentanalysisobj";
    public static final String DRAFT = "draft";

    public static final String CURRENCY = "currency";
    public static final String ORGVIEW = "orgview";

    public static final String ORGS = "orgs";


    //金额列标题
    public static final String AMTCOLUMNTITLES = "amtcolumntitles";

    //服务端缓存时标
    public static final String FOREXQUOTETIME = "forexquotetime";
    /**
     * SUBJECTSYSTEMTIME, SECTIONCFGTIME and CURRENTANALYSISOBJTIME follow the same rule, built on
     * SUBJECTSYSTEM, SECTIONCFG and CURRENTANALYSISOBJ.
     */
    public static final String SUBJECTSYSTEMTIME = "subjectsystemtime";
    public static final String SECTIONCFGTIME = "sectioncfgtime";
    public static final String CURRENTANALYSISOBJTIME = "currentanalysisobjtime";

    /**
     * DRAFTMODIFYTIME is the value of DRAFT followed by modifytime, not time alone, so it breaks
     * from the rule above.
     */
    public static final String DRAFTMODIFYTIME = "draftmodifytime";


    /**
     * NOREPORTDATAPANEL, NOCHARTDATAPANEL and BUTTONPANEL are control names rather than data
     * fields, and they sit apart from the field keys.
     */
    public static final String NOREPORTDATAPANEL = "noreportdatapanel";

    public static final String NOCHARTDATAPANEL = "nochartdatapanel";

    public static final String BUTTONPANEL = "buttonpanel";

}
