// Stand-in for the host platform: the registry of entity metadata; an entity nobody declared accepts any property.
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntityMetadataCache {
    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();

    private EntityMetadataCache() {
    }

    public static MainEntityType getDataEntityType(String entity) {
        return TYPES.computeIfAbsent(entity.toLowerCase(), k -> new MainEntityType(entity));
    }
}
