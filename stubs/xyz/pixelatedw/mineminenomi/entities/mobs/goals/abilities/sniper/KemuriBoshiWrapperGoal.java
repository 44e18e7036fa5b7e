// Stand-in for Mine Mine no Mi's KemuriBoshiWrapperGoal: an ability goal of its sniper abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class KemuriBoshiWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public KemuriBoshiWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
