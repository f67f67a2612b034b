// Stand-in for the host platform: an entity's metadata, its name and declared properties.
package kd.bos.entity;

import java.util.Map;
import java.util.TreeMap;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;

public class MainEntityType {
    private final String name;
    private final Map<String, IDataEntityProperty> properties = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public MainEntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, IDataEntityProperty> getProperties() {
        return properties;
    }

    /** Declares a property with its display name (host side). */
    public MainEntityType addProperty(String propName, LocaleString displayName) {
        return addProperty(new SimpleProperty(propName, displayName));
    }

    public MainEntityType addProperty(IDataEntityProperty property) {
        properties.put(property.getName(), property);
        return this;
    }

    /** A plain property. */
    public static class SimpleProperty implements IDataEntityProperty {
        private final String name;
        private final LocaleString displayName;

        public SimpleProperty(String name, LocaleString displayName) {
            this.name = name;
            this.displayName = displayName;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public LocaleString getDisplayName() {
            return displayName;
        }
    }
}
