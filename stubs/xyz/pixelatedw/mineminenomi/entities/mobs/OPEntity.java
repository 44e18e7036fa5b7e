// Stand-in for Mine Mine no Mi's OPEntity: the base of its humanoid mobs, with doriki kept in the entity's stats.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public abstract class OPEntity extends CreatureEntity {

    protected OPEntity(EntityType<? extends OPEntity> type, World world, ResourceLocation[] textures) {
        super(type, world);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return new AttributeModifierMap.MutableAttribute();
    }

    public void setDoriki(double doriki) {
        EntityStatsCapability.get(this).setDoriki(doriki);
    }
}
