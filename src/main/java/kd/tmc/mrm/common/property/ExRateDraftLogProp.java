/*
 * Adds string keys to those inherited from RateDraftLogProp. Any same-named constant in the parent
 * is hidden when read through this class.
 */
package kd.tmc.mrm.common.property;

public class ExRateDraftLogProp extends RateDraftLogProp {

    public static final String EXECUTEDATE = "executedate";
    public static final String EXECUTETIME = "executetime";
    public static final String SOURCEBILL = "sourcebill";
    /**
     * The name COUNT maps to the value datacount, not count.
     */
    public static final String COUNT = "datacount";
    public static final String DRAFT = "draft";
    public static final String DRAFTNO = "draftno";
    public static final String EXECSTATUS = "execstatus";

    public static final String CREATOR = "creator";

}
