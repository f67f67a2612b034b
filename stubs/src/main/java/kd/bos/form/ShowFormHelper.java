// Stand-in for the host platform: makes show parameters for forms.
package kd.bos.form;

import kd.bos.list.ListShowParameter;

public class ShowFormHelper {
    private ShowFormHelper() {
    }

    /** A list parameter for the form id. */
    public static ListShowParameter createShowListForm(String formId, boolean isLookUp, int f7Style, boolean multi) {
        ListShowParameter parameter = new ListShowParameter();
        parameter.setFormId(formId);
        return parameter;
    }
}
