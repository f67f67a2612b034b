/*
 * Collects keys as compile-time constants: HEAD_ names header fields, OP_ names operation codes,
 * and the rest name a list and a control. Many values repeat those in AnalysisObjProp, such as
 * number, draftno, isautoupdate and filterconditionstr. The two classes do not refer to each
 * other, so each copy must be kept in step by hand.
 */
package kd.tmc.mrm.common.property;

public class ExAnalysisObjProp {

    public static final String HEAD_NUMBER = "number";
    public static final String HEAD_STATUS = "status";
    public static final String HEAD_ENABLE = "enable";
    public static final String HEAD_COMMENT = "comment";

    public static final String HEAD_DISABLER = "disabler";
    public static final String HEAD_ENABLER = "enabler";
    public static final String HEAD_ENABLEDATE = "enabledate";
    public static final String HEAD_DISABLEDATE = "disabledate";

    public static final String HEAD_ISAUTOUPDATE = "isautoupdate";
    public static final String HEAD_DRAFTNO = "draftno";
    public static final String HEAD_DRAFT = "draft";
    public static final String HEAD_OBJTYPE = "objtype";
    public static final String HEAD_FILTERCONDITIONSTR = "filterconditionstr";
    public static final String HEAD_FILTERCONDITIONSTR_TAG = "filterconditionstr_tag";

    public static final String HEAD_DRAFTDATE = "draftdate";
    public static final String HEAD_UPDATESTATUS = "updatestatus";
    public static final String HEAD_ORG = "org";


    public static final String DRAFTDATALIST = "draftdatalist";



    public static final String OP_SAVE = "save";
    /**
     * OP_UPDATEANDSAVE and OP_CUSTOMDELETE are distinct strings from OP_SAVE and OP_DELETE, so an
     * equals check against OP_DELETE does not match customdelete.
     */
    public static final String OP_UPDATEANDSAVE = "updateandsave";
    public static final String OP_SUBMIT = "submit";
    public static final String OP_UNSUBMIT = "unsubmit";
    public static final String OP_AUDIT = "audit";
    public static final String OP_UNAUDIT = "unaudit";
    public static final String OP_DELETE = "delete";
    public static final String OP_CUSTOMDELETE = "customdelete";

    public static final String OP_NAMEHISTORYVIEW = "namehistoryview";

    public static final String OP_DONOTHING = "donothing";


    /**
     * OP_NAMEHISTORY is a prefix of OP_NAMEHISTORYVIEW, so a startsWith test on namehistory would
     * match both codes, while equals tells them apart.
     */
    public static final String OP_NAMEHISTORY = "namehistory";
    public static final String OP_REMOVE  = "remove";


    public static final String CONTROL_FILTERGRID = "filtergrid";

}
