/*
 * Holds one date interval of a section configuration: a left date, an optional right date, and an
 * open or closed flag for each end. SectionCfgModel fills the package-private fields. match
 * classifies a date as inside (returns the section index plus a description), below the interval
 * (-1), above it (-2), or a null date on a bounded section (-3).
 */
package kd.tmc.mrm.common.model.section;

import java.util.Date;

import kd.tmc.fbp.common.util.DateUtils;

public class Section {
    int index;
    boolean leftClosed;
    boolean rightClosed;
    Date leftDate;
    Date rightDate;

    public int getIndex() {
        return index;
    }

    public boolean isLeftClosed() {
        return leftClosed;
    }

    public boolean isRightClosed() {
        return rightClosed;
    }

    public Date getLeftDate() {
        return leftDate;
    }

    public Date getRightDate() {
        return rightDate;
    }

    /**
     * A null date matches only a section with no right date. The -1 and -2 codes tell a caller
     * searching the sections which way to move.
     */
    public MatchResult match(Date date) {
        if(date == null){
            if(rightDate == null){
                //and this section is like (leftDate,), without a right bound
                return new MatchResult(index, genDesc(date));
            }
            return new MatchResult(-3,null);
        }else{
            // The date is below the interval when it is not after leftDate, unless it equals
            // leftDate and the left end is closed. A date equal to leftDate with an open left end
            // returns -1.
            if(!date.after(leftDate) && !(leftClosed && date.compareTo(leftDate) == 0))
                return new MatchResult(-1,null);
            // The date is above the interval only when a right date exists, the date is not before
            // it, and it is not an included equal right date.
            if(!(rightDate == null) && !date.before(rightDate) && !(rightClosed && date.compareTo(rightDate) == 0))
                return new MatchResult(-2,null);
        }
        return new MatchResult(index, genDesc(date));
    }

    /**
     * Chooses one of four texts, depending on whether there is a right date and a date. Dates are
     * formatted as yyyy/MM/dd.
     */
    String genDesc(Date date) {
        String desc;
        if (rightDate != null) {
            if (date != null) {
                desc = String.format("Exposure date %s, within interval %s to %s; ",
                        DateUtils.formatString(date, "yyyy/MM/dd"),
                        DateUtils.formatString(leftDate, "yyyy/MM/dd"),
                        DateUtils.formatString(rightDate, "yyyy/MM/dd"));
            } else {
                desc = String.format("Interval %s to %s; ",
                        DateUtils.formatString(leftDate, "yyyy/MM/dd"),
                        DateUtils.formatString(rightDate, "yyyy/MM/dd"));
            }
        } else {
            //this section is like (leftDate,), without a right bound
            if (date != null) {
                desc = String.format("Exposure date %s, within interval starting from %s; ",
                        DateUtils.formatString(date, "yyyy/MM/dd"),
                        DateUtils.formatString(leftDate, "yyyy/MM/dd"));
            } else {
                desc = String.format("Interval starting from %s; ",
                        DateUtils.formatString(leftDate, "yyyy/MM/dd"));
            }
        }
        return desc;
    }
}
