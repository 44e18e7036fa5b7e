// Stand-in for Minecraft's RegistryKey: one object per location, so keys compare with ==.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryKey<T> {
    /**
     * Keyed by location alone, unlike Minecraft, which also keys by registry name.
     */
    private static final Map<ResourceLocation, RegistryKey<?>> KEYS = new HashMap<>();
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation location) {
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> RegistryKey<T> create(ResourceLocation location) {
        return (RegistryKey<T>) KEYS.computeIfAbsent(location, RegistryKey::new);
    }

    public ResourceLocation func_240901_a_() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
