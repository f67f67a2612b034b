/*
 * Holds plain field keys for the analysis object and its draft-data entry rows, plus one operation
 * code and several control names. The OP_, CONTROL_ and FLEX_ prefixes are all that set those
 * apart from the field keys. Values such as number, name, status and filterconditionstr also
 * appear in AnalysisObjSchemeProp and ExAnalysisObjProp. These three classes do not refer to one
 * another, so each copy of a string stands alone.
 */
package kd.tmc.mrm.common.property;

/**
 * mrm_analysisobj(分析对象)
 */
public class AnalysisObjProp {

    public static final String NUMBER = "number";
    public static final String COMMENT = "comment";
    public static final String ISAUTOUPDATE = "isautoupdate";
    public static final String SCHEME = "scheme";
    public static final String DRAFTTIME = "drafttime";
    public static final String DRAFTNO = "draftno";
    public static final String DRAFT = "draft";
    public static final String DRAFTID = "draftid";

    public static final String OBJTYPE = "objtype";
    public static final String DRAFTDATAENTRY = "draftdataentry";
    public static final String SEQ = "seq";

    public static final String BIZDATASOURCE = "bizdatasource";
    public static final String BILLTYPE = "billtype";
    public static final String ORG = "org";
    public static final String BILLNO = "billno";
    //单据状态
    public static final String BILLSTATUS = "billstatus";
    //业务状态
    public static final String BIZSTAUS = "bizstaus";
    public static final String COUNTERPARTYTEXT = "counterpartytext";
    //币别
    public static final String CURRENCY = "currency";
    //金额
    public static final String AMOUNT = "amount";
    //起息日
    public static final String STARTDATE = "startdate";
    //计息日
    public static final String INTERESTDATE = "interestdate";
    //期限
    public static final String TERM = "term";
    //到期日
    public static final String ENDDATE = "enddate";
    //利率类型
    public static final String RATETYPE = "ratetype";

    public static final String DRAFTDATABILLNO = "draftdatabillno";


    /**
     * FILTERCONDITIONSTR_TAG is the value of FILTERCONDITIONSTR followed by _tag. Both strings
     * recur in AnalysisObjSchemeProp and ExAnalysisObjProp, so renaming the key here does not
     * rename it there.
     */
    public static final String FILTERCONDITIONSTR = "filterconditionstr";
    public static final String FILTERCONDITIONSTR_TAG = "filterconditionstr_tag";

    public static final String NAME = "name";
    public static final String STATUS = "status";
    public static final String ENABLE = "enable";
    public static final String MASTERID = "masterid";



    /**
     * OP_UPDATEANDSAVE has the same text as ExAnalysisObjProp.OP_UPDATEANDSAVE, yet the two are
     * separate constants.
     */
    public static final String OP_UPDATEANDSAVE = "updateandsave";

    /**
     * CONTROL_FILTERGRID has the same value as AnalysisObjSchemeProp.FILTERGRID and
     * ExAnalysisObjProp.CONTROL_FILTERGRID.
     */
    public static final String CONTROL_FILTERGRID = "filtergrid";
    /**
     * CONTROL_DRAFTDATALIST holds the same string as ExAnalysisObjProp.DRAFTDATALIST.
     */
    public static final String CONTROL_DRAFTDATALIST = "draftdatalist";
    public static final String CONTROL_PREDICTDATALIST = "predictdatalist";
    public static final String FLEX_APRATEDRAFT = "apratedraft";
    public static final String FLEX_APRATEPREDICT = "apratepredict";
}
