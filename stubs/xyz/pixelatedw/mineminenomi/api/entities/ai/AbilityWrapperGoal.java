// Stand-in for Mine Mine no Mi's AbilityWrapperGoal: a goal that uses one ability; this host runs no AI.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

public class AbilityWrapperGoal<E extends MobEntity, A> extends Goal {

    public AbilityWrapperGoal(E entity) {
    }
}
