// Stand-in for Mine Mine no Mi's PartyTableKickCourseWrapperGoal: an ability goal of its blackleg abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class PartyTableKickCourseWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public PartyTableKickCourseWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
