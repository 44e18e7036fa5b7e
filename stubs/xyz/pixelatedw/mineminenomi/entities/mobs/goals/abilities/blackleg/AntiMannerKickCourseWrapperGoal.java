// Stand-in for Mine Mine no Mi's AntiMannerKickCourseWrapperGoal: an ability goal of its blackleg abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class AntiMannerKickCourseWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public AntiMannerKickCourseWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
