// Stand-in for the host platform: a form view over a bill, with its model, show parameter and
// controls; it records the forms it was asked to show.
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.form.control.Control;
import kd.bos.form.field.MulBasedataEdit;

public class FormView implements IFormView {
    private final DynamicObject bill;
    private final FormShowParameter formShowParameter = new FormShowParameter();
    private final List<FormShowParameter> shownForms = new ArrayList<>();

    public FormView(DynamicObject bill, String appId) {
        this.bill = bill;
        formShowParameter.setFormId(bill.getDataEntityType().getName());
        formShowParameter.setAppId(appId);
        formShowParameter.setServiceAppId(appId);
    }

    @Override
    public IDataModel getModel() {
        return new IDataModel() {
            @Override
            public Object getValue(String name) {
                return bill.get(name);
            }

            @Override
            public DynamicObject getDataEntity() {
                return bill;
            }

            @Override
            public MainEntityType getDataEntityType() {
                return bill.getDataEntityType();
            }
        };
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    /** The edit of a declared multi-select base data property, else a plain control. */
    @Override
    public Control getControl(String key) {
        IDataEntityProperty property = bill.getDataEntityType().getProperties().get(key);
        return property instanceof MulBasedataProp ? new MulBasedataEdit(property) : new Control();
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        shownForms.add(parameter);
    }

    /** The forms shown so far, oldest first. */
    public List<FormShowParameter> getShownForms() {
        return shownForms;
    }
}
