// Stand-in for the host platform: a multi-select base data edit control bound to its property.
package kd.bos.form.field;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.form.control.Control;

public class MulBasedataEdit extends Control {
    private final IDataEntityProperty property;

    public MulBasedataEdit(IDataEntityProperty property) {
        this.property = property;
    }

    public IDataEntityProperty getProperty() {
        return property;
    }
}
