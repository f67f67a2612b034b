// Replacement for the treasury base library: investment variety types.
package kd.tmc.fbp.common.enums;

import java.util.Arrays;
import java.util.List;

public enum InvestTypeEnum {
    fixed, notice;

    public String getValue() {
        return name();
    }

    /** The codes of the fixed-deposit group. */
    public static List<String> getFixedGroup() {
        return Arrays.asList(fixed.getValue());
    }
}
