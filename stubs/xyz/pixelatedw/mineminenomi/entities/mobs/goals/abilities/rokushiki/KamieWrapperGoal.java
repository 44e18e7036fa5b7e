// Stand-in for Mine Mine no Mi's KamieWrapperGoal: an ability goal of its rokushiki abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class KamieWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public KamieWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
