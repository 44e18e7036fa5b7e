// Stand-in for Mine Mine no Mi's TokuyoAburaBoshiWrapperGoal: an ability goal of its sniper abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class TokuyoAburaBoshiWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public TokuyoAburaBoshiWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
