// Stand-in for Mine Mine no Mi's BusoshokuHakiInternalDestructionWrapperGoal: an ability goal of its haki abilities.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BusoshokuHakiInternalDestructionWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public BusoshokuHakiInternalDestructionWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
