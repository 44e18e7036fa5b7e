// Stand-in for Mine Mine no Mi's SanbyakurokujuPoundHoWrapperGoal: an ability goal of its swordsman abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class SanbyakurokujuPoundHoWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public SanbyakurokujuPoundHoWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
