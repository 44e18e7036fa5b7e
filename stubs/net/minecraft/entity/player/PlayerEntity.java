// Stand-in for Minecraft's PlayerEntity: a named player with an offline-mode UUID.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    private final String name;

    protected PlayerEntity(World world, String name) {
        super(EntityType.field_200729_aH, world);
        this.name = name;
        // This is always the offline-mode UUID, while real players take theirs from their game
        // profile.
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }
}
