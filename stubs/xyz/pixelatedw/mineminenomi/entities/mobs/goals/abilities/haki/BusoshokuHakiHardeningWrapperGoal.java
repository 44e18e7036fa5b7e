// Stand-in for Mine Mine no Mi's BusoshokuHakiHardeningWrapperGoal: the haki hardening ability goal.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BusoshokuHakiHardeningWrapperGoal extends AbilityWrapperGoal<MobEntity, Object> {

    public BusoshokuHakiHardeningWrapperGoal(MobEntity entity) {
        super(entity);
    }
}
