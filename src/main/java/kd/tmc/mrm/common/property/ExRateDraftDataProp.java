/*
 * Extends TmcBillDataProp with header keys, keys for two cash-flow entries and a set of operation
 * codes, all compile-time constants. Each entry field has two key forms: the bare field key, and
 * the same key after the entry key and a dot. For example, CAPCASHFLOWENTRY_CAPDATE joins
 * capcashflowentry and capdate into capcashflowentry.capdate. Any constant here that shares a name
 * with one in TmcBillDataProp hides the inherited one when reached through this class.
 */
package kd.tmc.mrm.common.property;

import kd.tmc.fbp.common.property.TmcBillDataProp;

public class ExRateDraftDataProp extends TmcBillDataProp {


    public static final String HEAD_EXRATEDRAFT = "exratedraft";
    public static final String HEAD_BIZDATASOURCE = "bizdatasource";
    public static final String HEAD_BILLTYPE = "billtype";

    public static final String HEAD_SOURCEBILLID = "sourcebillid";


    public static final String HEAD_BIZSTATUS = "bizstatus";

    public static final String HEAD_COUNTERPARTYTYPE = "counterpartytype";
    public static final String HEAD_COUNTERPARTY = "counterparty";
    public static final String HEAD_COUNTERPARTYTEXT = "counterpartytext";
    public static final String HEAD_STARTDATE = "startdate";
    public static final String HEAD_INTERESTDATE = "interestdate";
    public static final String HEAD_TERM = "term";
    public static final String HEAD_ENDDATE = "enddate";
    public static final String HEAD_RATETYPE = "ratetype";
    public static final String HEAD_EXERATE = "exerate";
    public static final String HEAD_REFERENCERATE = "referencerate";
    public static final String HEAD_RATESIGN ="ratesign";
    public static final String HEAD_BP = "bp";
    public static final String HEAD_BASIS = "basis";
    public static final String HEAD_BILLNO = "billno";
    public static final String HEAD_BIZBILLNO = "bizbillno";
    public static final String HEAD_BIZBILLSTATUS = "bizbillstatus";
    public static final String HEAD_BANKACCOUNT = "bankaccount";
    public static final String HEAD_BANK = "bank";
    public static final String HEAD_CONTRACTTYPE = "contracttype";
    public static final String HEAD_FXCURRENCYDIRECT = "fxcurrencydirect";
    public static final String HEAD_SWAPDIR = "swapdir";


    public static final String ORG = "org";
    public static final String CURRENCY = "currency";
    /**
     * FXCURRENCYDIRECT repeats the value of HEAD_FXCURRENCYDIRECT under a name without the HEAD_
     * prefix, so either constant yields the same key.
     */
    public static final String FXCURRENCYDIRECT = "fxcurrencydirect";

    /**
     * 出现流水信息，用于存储流水信息
     */
    public static final String CAPCASHFLOWENTRY = "capcashflowentry";
    public static final String CAPDATE = "capdate";
    /**
     * The dotted value is written out as a literal rather than built from CAPCASHFLOWENTRY and
     * CAPDATE. If either of those changes, this string must be edited to match, or the two forms
     * will name different paths.
     */
    public static final String CAPCASHFLOWENTRY_CAPDATE = "capcashflowentry.capdate";
    public static final String CAPAMOUNT = "capamount";
    public static final String CAPCASHFLOWENTRY_CAPAMOUNT = "capcashflowentry.capamount";
    public static final String CAPMODIFYDATE = "capmodifydate";
    public static final String CAPCASHFLOWENTRY_CAPMODIFYDATE = "capcashflowentry.capmodifydate";

    /**
     * 流入流水信息，用于存储流入流水信息
     */

    public static final String INCASHFLOWTENTRY = "incashflowtentry";
    public static final String INDATE = "indate";
    /**
     * INCASHFLOWTENTRY_INDATE and INCASHFLOWTENTRY_INAMOUNT use the same entry, dot, field form,
     * with incashflowtentry spelled as in INCASHFLOWTENTRY. Unlike the capcashflowentry group,
     * this group has no modify-date key.
     */
    public static final String INCASHFLOWTENTRY_INDATE = "incashflowtentry.indate";
    public static final String INAMOUNT = "inamount";
    public static final String INCASHFLOWTENTRY_INAMOUNT = "incashflowtentry.inamount";



    public static final String OP_SAVE = "save";
    public static final String OP_SUBMIT = "submit";
    public static final String OP_UNSUBMIT = "unsubmit";

    public static final String OP_AUDIT = "audit";
    public static final String OP_UNAUDIT = "unaudit";

    public static final String OP_DELETE = "delete";

    /**
     * OP_BUILDOBJ and OP_ADDOBJ are codes distinct from the save, submit, audit and delete codes
     * above.
     */
    public static final String OP_BUILDOBJ = "buildobj";

    public static final String OP_ADDOBJ = "addobj";


}
