// Stand-in for Mine Mine no Mi's ImprovedMeleeAttackGoal: a melee goal this host does not run.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.Goal;

public class ImprovedMeleeAttackGoal extends Goal {

    public ImprovedMeleeAttackGoal(CreatureEntity entity, double speed, boolean followTarget) {
    }
}
