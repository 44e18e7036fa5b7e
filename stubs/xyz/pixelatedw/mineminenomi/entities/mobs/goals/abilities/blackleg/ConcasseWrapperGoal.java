// Stand-in for Mine Mine no Mi's ConcasseWrapperGoal: an ability goal of its blackleg abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ConcasseWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public ConcasseWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
