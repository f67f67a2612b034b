// Stand-in for the host platform: a form view.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;

public interface IFormView {
    IDataModel getModel();

    FormShowParameter getFormShowParameter();

    Control getControl(String key);

    void showForm(FormShowParameter parameter);
}
