// Stand-in for Mine Mine no Mi's ShiShishiSonsonWrapperGoal: an ability goal of its swordsman abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class ShiShishiSonsonWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public ShiShishiSonsonWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
