/*
 * Names keys for a header and its entry rows as compile-time constants. Many values also appear in
 * AnalysisDetailProp: entryentity, entrycurrency, nextdate, gapdate, ruledesc, gapamount, section,
 * sectionindex, subject, subjecttype, draftdata, viewdraftdata and datatype. Each class keeps its
 * own copy of these strings.
 */
package kd.tmc.mrm.common.property;

public class ExRateGapDetailProp {

    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String ENTRYENTITY = "entryentity";
    public static final String SEQ = "seq";

    public static final String VIEWDRAFTDATA = "viewdraftdata";
    public static final String DATATYPE = "datatype";

    public static final String DRAFTDATA = "draftdata";


    public static final String ENTRYCURRENCY = "entrycurrency";
    public static final String ORG = "org";
    public static final String CASHFLOWCURRENCY = "cashflowcurrency";
    /**
     * CASHFLOWNO, CASHFLOWDATE and CASHFLOWAMOUNT carry a cashflow prefix, whereas
     * AnalysisDetailProp uses capcashflowno, date and amount. The values differ, so the keys of
     * the two classes are not interchangeable.
     */
    public static final String CASHFLOWNO = "cashflowno";
    public static final String CASHFLOWDATE = "cashflowdate";
    public static final String NEXTDATE = "nextdate";
    public static final String GAPDATE = "gapdate";

    public static final String CASHFLOWAMOUNT = "cashflowamount";
    public static final String RULEDESC = "ruledesc";
    public static final String GAPAMOUNT = "gapamount";

    public static final String CASHFLOWTYPE = "cashflowtype";
    //折算后敞口金额
    public static final String REPORTGAPAMOUNT = "reportgapamount";
    //条件id_section
    public static final String SECTION = "section";
    //时段
    public static final String SECTIONINDEX = "sectionindex";
    //科目id_subject
    public static final String SUBJECT = "subject";
    //折算币别
    public static final String REPORTCURRENCY = "reportcurrency";

    //现金流科目类型
    public static final String SUBJECTTYPE = "subjecttype";

    /**
     * 来源单据
     */
    public static final String SRCBILL = "srcbill";

    /**
     * 出现现金流
     */
    public static final String CAPCASHFLOW = "capcashflow";

    /**
     * 流入
     */
    public static final String LNCASHFLOW = "lncashflow";



    /**
     * 流入/流出
     */
    public static final String INOROUT = "inorout";



}
