// Stand-in for the host platform: the rows of an entry or multi-select property.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private static final long serialVersionUID = 1L;

    /** Appends a new row and returns it. */
    public DynamicObject addNew() {
        DynamicObject row = new DynamicObject("entry");
        add(row);
        return row;
    }
}
