// Stand-in for Mine Mine no Mi's HakaiHoWrapperGoal: an ability goal of its brawler abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class HakaiHoWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public HakaiHoWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
