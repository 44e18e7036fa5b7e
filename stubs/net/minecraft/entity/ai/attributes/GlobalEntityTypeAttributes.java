// Stand-in for Minecraft's GlobalEntityTypeAttributes: the attribute map registered for each living type.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, AttributeModifierMap> MAPS = new HashMap<>();

    static {
        // Registers only the player, with just max health; Minecraft registers all vanilla types.
        put(EntityType.field_200729_aH, new AttributeModifierMap.MutableAttribute()
                .func_233815_a_(Attributes.field_233818_a_, 20.0).func_233813_a_());
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        MAPS.put(type, map);
    }

    public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) {
        return MAPS.get(type);
    }
}
