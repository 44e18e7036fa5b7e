// Stand-in for Mine Mine no Mi's RankyakuWrapperGoal: an ability goal of its rokushiki abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class RankyakuWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public RankyakuWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
