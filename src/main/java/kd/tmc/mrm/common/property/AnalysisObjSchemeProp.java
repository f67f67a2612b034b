/*
 * Lists string keys as compile-time constants. OBJNUMBER, OBJNAME and OBJCOMMENT put obj in front
 * of keys that also appear bare as NUMBER, NAME and COMMENT, so each pair names two distinct
 * fields.
 */
package kd.tmc.mrm.common.property;

public class AnalysisObjSchemeProp {

    public static final String NUMBER = "number";
    public static final String COMMENT = "comment";
    public static final String OBJNUMBER = "objnumber";
    public static final String OBJNAME = "objname";
    public static final String OBJCOMMENT = "objcomment";
    public static final String ISAUTOUPDATE = "isautoupdate";
    public static final String FILTERCONDITIONSTR = "filterconditionstr";
    public static final String FILTERCONDITIONSTR_TAG = "filterconditionstr_tag";

    public static final String NAME = "name";
    public static final String STATUS = "status";
    public static final String CREATOR = "creator";
    public static final String ENABLE = "enable";

    /**
     * FILTERGRID has no CONTROL_ prefix here, unlike the constant with the same value in
     * AnalysisObjProp.
     */
    public static final String FILTERGRID = "filtergrid";

}
