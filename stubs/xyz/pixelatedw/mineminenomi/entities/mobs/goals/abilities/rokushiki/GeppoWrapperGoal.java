// Stand-in for Mine Mine no Mi's GeppoWrapperGoal: an ability goal of its rokushiki abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class GeppoWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public GeppoWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
