// Stand-in for Minecraft's LookAtGoal: a goal this host does not run.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {

    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> lookAt, float distance) {
    }
}
