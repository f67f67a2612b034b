// Stand-in for the host platform: the outcome of a conversion push and its target objects.
package kd.bos.entity.botp.runtime;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IRefrencedataProvider;

public class ConvertOperationResult {
    private final boolean success;
    private final String message;
    private final List<DynamicObject> targets;

    private ConvertOperationResult(boolean success, String message, List<DynamicObject> targets) {
        this.success = success;
        this.message = message;
        this.targets = targets;
    }

    public static ConvertOperationResult succeeded(List<DynamicObject> targets) {
        return new ConvertOperationResult(true, null, targets);
    }

    public static ConvertOperationResult failed(String message) {
        return new ConvertOperationResult(false, message, new ArrayList<>());
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /** Hands the targets to the provider, then returns them. */
    public List<DynamicObject> loadTargetDataObjects(IRefrencedataProvider provider, MainEntityType type) {
        provider.loadReferenceData(targets.toArray(), type);
        return targets;
    }
}
