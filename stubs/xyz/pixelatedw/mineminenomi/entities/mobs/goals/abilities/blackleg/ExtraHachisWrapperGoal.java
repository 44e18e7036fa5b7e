// Stand-in for Mine Mine no Mi's ExtraHachisWrapperGoal: an ability goal of its blackleg abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ExtraHachisWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public ExtraHachisWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
