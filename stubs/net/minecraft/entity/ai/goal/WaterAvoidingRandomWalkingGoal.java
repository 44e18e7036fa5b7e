// Stand-in for Minecraft's WaterAvoidingRandomWalkingGoal: a goal this host does not run.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class WaterAvoidingRandomWalkingGoal extends Goal {

    public WaterAvoidingRandomWalkingGoal(CreatureEntity mob, double speed) {
    }
}
