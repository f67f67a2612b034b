/*
 * Collects string keys for a subject definition: header fields such as number, status and risk
 * type, the subject tree entry with its parent, order, direction and leaf columns, the
 * desensitising map entry, and the names of three row operations.
 */
package kd.tmc.mrm.common.property;

/**
 * Only the OP_ constants name operations rather than fields, and ENTRY_ORDERNUM ("ordernum") is a
 * separate key from ENTRY_SEQ ("seq"); as with SensitivityAnalysisProp, the values are
 * compile-time constants inlined wherever they are read.
 */
public class SubjectProp {


    /**
     * 编号
     */
    public static final String NUMBER = "number";

    /**
     * 名称
     */
    public static final String NAME = "name";

    /**
     * 数据状态
     */
    public static final String STATUS = "status";

    /**
     * 启用
     */
    public static final String ENABLE = "enable";

    /**
     * 风险类型
     */
    public static final String RISKTYPE = "risktype";

    /**
     * 科目树
     */
    public static final String ENTRY_SUBJECTTREE = "subjecttreeentry";

    /**
     * 科目
     */
    public static final String ENTRY_SUBJECT = "subject";

    /**
     * 上级
     */
    public static final String ENTRY_PID = "pid";

    /**
     * 路径
     */
    public static final String ENTRY_SEQ = "seq";

    /**
     * 顺序号
     */
    public static final String ENTRY_ORDERNUM = "ordernum";

    /**
     * 借贷方向
     */
    public static final String ENTRY_DIRECT = "direct";

    /**
     * 末级
     */
    public static final String ENTRY_ISLEAF = "isleaf";

    /**
     * 修改日期
     */
    public static final String ENTRY_MODIFYDATE = "modifydate";

    /**
     * 脱敏输出分录
     */
    public static final String ENTRY_MAP = "map";

    /**
     * 脱敏映射
     */
    public static final String ENTRY_MAPPING = "mapping";

    /**
     * 脱敏映射标识
     */
    public static final String ENTRY_MAPPING_TAG = "mapping_tag";

    /**
     * 科目分类
     */
    public static final String ENTRY_LEVEL = "level";

    /**
     * 新增分录行操作
     */
    public static final String OP_NEWENTRY = "newentry";

    /**
     * 插入行操作
     */
    public static final String OP_INSERTENTRY = "insertentry";

    /**
     * 删除分录行操作
     */
    public static final String OP_DELENTRY = "delentry";
}
