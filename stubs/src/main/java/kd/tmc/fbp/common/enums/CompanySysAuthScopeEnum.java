// Replacement for the treasury base library: scopes of a company system view.
package kd.tmc.fbp.common.enums;

public enum CompanySysAuthScopeEnum {
    ALL("all"), SELF("self");

    private final String value;

    CompanySysAuthScopeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
