// Stand-in for the host platform: loads the objects that data objects refer to.
package kd.bos.entity.datamodel;

import kd.bos.entity.MainEntityType;

@FunctionalInterface
public interface IRefrencedataProvider {
    void loadReferenceData(Object[] dataEntities, MainEntityType type);
}
