// Stand-in for Minecraft's EntityDataManager: an entity's synced values; an undefined key fails.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

public class EntityDataManager {
    private static int nextId;
    private final Map<DataParameter<?>, Object> values = new HashMap<>();

    public static synchronized <T> DataParameter<T> func_187226_a(Class<?> owner, IDataSerializer<T> serializer) {
        // Ignores the owner and numbers ids globally, unlike Minecraft, which numbers them per
        // entity class.
        return new DataParameter<>(nextId++);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.put(key, value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Unknown data parameter " + key);
        }
        return (T) values.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        func_187225_a(key);
        values.put(key, value);
    }
}
