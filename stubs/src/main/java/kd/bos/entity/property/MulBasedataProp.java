// Stand-in for the host platform: a multi-select base data property, with the org function it filters by.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.MainEntityType;

public class MulBasedataProp extends MainEntityType.SimpleProperty {
    private final String orgFunc;

    public MulBasedataProp(String name, LocaleString displayName, String orgFunc) {
        super(name, displayName);
        this.orgFunc = orgFunc;
    }

    public String getOrgFunc() {
        return orgFunc;
    }
}
