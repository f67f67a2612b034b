// Stand-in for the host platform: bill conversion through a registered rule.
package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.botp.ConvertRuleElement;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.servicehelper.DataStore;

public class ConvertServiceHelper {
    private ConvertServiceHelper() {
    }

    /**
     * Loads the selected source bills from the store and makes one target object per bill with the
     * rule's mapped fields. An unknown rule, a rule for other entities or a missing bill fails.
     */
    public static ConvertOperationResult push(PushArgs args) {
        ConvertRuleElement rule = ConvertMetaServiceHelper.loadRule(args.getRuleId());
        if (rule == null) {
            return ConvertOperationResult.failed("No conversion rule " + args.getRuleId());
        }
        if (!rule.getSourceEntityNumber().equalsIgnoreCase(args.getSourceEntityNumber())
                || !rule.getTargetEntityNumber().equalsIgnoreCase(args.getTargetEntityNumber())) {
            return ConvertOperationResult.failed("Rule " + rule.getId() + " converts " + rule.getSourceEntityNumber()
                    + " to " + rule.getTargetEntityNumber() + ", not " + args.getSourceEntityNumber() + " to " + args.getTargetEntityNumber());
        }
        List<DynamicObject> targets = new ArrayList<>();
        for (ListSelectedRow row : args.getSelectedRows()) {
            DynamicObject source = DataStore.get(args.getSourceEntityNumber(), row.getPrimaryKeyValue());
            if (source == null) {
                return ConvertOperationResult.failed("No " + args.getSourceEntityNumber() + " bill " + row.getPrimaryKeyValue());
            }
            DynamicObject target = new DynamicObject(args.getTargetEntityNumber());
            for (Map.Entry<String, String> field : rule.getFieldMap().entrySet()) {
                target.set(field.getKey(), source.get(field.getValue()));
            }
            targets.add(target);
        }
        return ConvertOperationResult.succeeded(targets);
    }
}
