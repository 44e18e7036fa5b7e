// Stand-in for Minecraft's HurtByTargetGoal: a goal this host does not run.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends Goal {

    public HurtByTargetGoal(CreatureEntity mob, Class<?>... toIgnoreDamage) {
    }
}
