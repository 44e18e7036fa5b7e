// Stand-in for Mine Mine no Mi's GenkotsuMeteorWrapperGoal: an ability goal of its brawler abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class GenkotsuMeteorWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public GenkotsuMeteorWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
