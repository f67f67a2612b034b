package kd.tmc.mrm.common.model.section;

/**
 * The outcome of matching a date against a section: the section's index (or a negative code, see
 * Section#match) and a description of the match.
 */
public class MatchResult {
    private final int index;
    private final String desc;

    /**
     * Nothing is checked here, so a negative code is carried as is.
     */
    public MatchResult(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public String getDesc() {
        return desc;
    }
}
