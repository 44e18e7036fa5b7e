// Stand-in for Minecraft's SwimGoal: a goal this host does not run.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class SwimGoal extends Goal {

    public SwimGoal(MobEntity mob) {
    }
}
