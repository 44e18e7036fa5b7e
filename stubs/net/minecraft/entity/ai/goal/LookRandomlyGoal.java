// Stand-in for Minecraft's LookRandomlyGoal: a goal this host does not run.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {

    public LookRandomlyGoal(MobEntity mob) {
    }
}
