// Replacement for the treasury base library: to whom a company system view is granted.
package kd.tmc.fbp.common.enums;

public enum CompanySysAuthTypeEnum {
    USER("user"), ROLE("role");

    private final String value;

    CompanySysAuthTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
