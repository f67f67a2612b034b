// Stand-in for the host platform: the outcome of a conversion push.
package kd.bos.entity.botp.runtime;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IRefrencedataProvider;

public class ConvertOperationResult {
    public boolean isSuccess() {
        throw new UnsupportedOperationException("not filled yet");
    }

    public String getMessage() {
        throw new UnsupportedOperationException("not filled yet");
    }

    public List<DynamicObject> loadTargetDataObjects(IRefrencedataProvider provider, MainEntityType type) {
        throw new UnsupportedOperationException("not filled yet");
    }
}
