/*
 * Gathers the string keys for these fields as compile-time constants, so code that reads or writes
 * the fields names each one in a single place. The keys fall into two groups, each opened by an
 * existing comment: the main entry rows, then the sub entry rows. Each value is a static final
 * String literal, so Java copies it into every class that uses it. Those classes pick up a changed
 * value only after they are recompiled.
 */
package kd.tmc.mrm.common.property;

public class AnalysisDetailProp {
    /**
     * 流水信息
     */
    public static final String ENTRYENTITY = "entryentity";
    public static final String CAPCASHFLOWNO = "capcashflowno";
    public static final String DATE = "date";
    public static final String AMOUNT = "amount";
    public static final String RULEDESC = "ruledesc";
    public static final String GAPAMOUNT = "gapamount";

    public static final String GAPDATE = "gapdate";

    /**
     * 变更信息
     */
    public static final String SUBENTRYENTITY = "subentryentity";
    /**
     * BEFOREAMOUNT, AFTERAMOUNT and CHANGEAMT are three separate keys, and nothing in this class
     * ties CHANGEAMT to the other two.
     */
    public static final String BEFOREAMOUNT = "beforeamount";
    public static final String AFTERAMOUNT = "afteramount";
    public static final String CHANGEAMT = "changeamt";
    public static final String SCENARIOSIMULATIONF7 = "scenariosimulationf7";
    public static final String CONDITION = "condition";
    public static final String NEXTDATE = "nextdate";

    public static final String ENTRYCURRENCY = "entrycurrency";
    public static final String SECTION = "section";
    public static final String SUBJECT = "subject";
    //折人民币的币孖
    public static final String CURRENCY = "currency";
    public static final String SRCBILLID = "srcbillid";
    public static final String SECTIONINDEX = "sectionindex";
    public static final String SUBJECTTYPE = "subjecttype";
    public static final String DRAFTDATA = "draftdata";

    //获取草稿数据条件
    public static final String DATATYPE = "datatype";
    public static final String SENSITIVITYANALYSIS = "sensitivityanalysis";
    public static final String SENSITIVITYCURRENCY = "sensitivitycurrency";

    /**
     * VIEWDRAFTDATA differs from DRAFTDATA only by its view prefix, and each is its own key.
     */
    public static final String VIEWDRAFTDATA = "viewdraftdata";


}
