// Stand-in for the host platform: makes show parameters for forms.
package kd.bos.form;

import kd.bos.list.ListShowParameter;

public class ShowFormHelper {
    private ShowFormHelper() {
    }

    public static ListShowParameter createShowListForm(String formId, boolean isLookUp, int f7Style, boolean multi) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
