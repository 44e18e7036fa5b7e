// Stand-in for Minecraft's MobEntity: goal selectors filled by registerGoals when the mob is created.
package net.minecraft.entity;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    protected int field_70728_aV;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.func_184651_r();
    }

    protected void func_184651_r() {
    }
}
