// Stand-in for the host platform: a multi-select base data property, with the org function it filters by.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;

public class MulBasedataProp implements IDataEntityProperty {
    private final String name;
    private final LocaleString displayName;
    private final String orgFunc;

    public MulBasedataProp(String name, LocaleString displayName, String orgFunc) {
        this.name = name;
        this.displayName = displayName;
        this.orgFunc = orgFunc;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public LocaleString getDisplayName() {
        return displayName;
    }

    public String getOrgFunc() {
        return orgFunc;
    }
}
