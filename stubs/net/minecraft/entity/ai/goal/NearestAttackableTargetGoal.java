// Stand-in for Minecraft's NearestAttackableTargetGoal: keeps which entities the mob may target; no AI.
package net.minecraft.entity.ai.goal;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Class<T> targetType;
    @Nullable
    private final Predicate<LivingEntity> selector;

    /**
     * The mob, interval and sight and reach flags are ignored; only type and selector count.
     */
    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        this.targetType = targetType;
        this.selector = selector;
    }

    public boolean canTarget(LivingEntity entity) {
        return targetType.isInstance(entity) && (selector == null || selector.test(entity));
    }
}
