// Stand-in for the host platform: multi-select rows, each holding the chosen object under "fbasedataid".
package kd.bos.dataentity.entity;

public class MulBasedataDynamicObjectCollection extends DynamicObjectCollection {
    private static final long serialVersionUID = 1L;

    /** Appends a row holding the chosen object. */
    public DynamicObject addChosen(DynamicObject chosen) {
        DynamicObject row = addNew();
        row.set("fbasedataid", chosen);
        return row;
    }
}
