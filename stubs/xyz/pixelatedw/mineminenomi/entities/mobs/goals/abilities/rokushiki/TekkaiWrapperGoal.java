// Stand-in for Mine Mine no Mi's TekkaiWrapperGoal: an ability goal of its rokushiki abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class TekkaiWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public TekkaiWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
