// Stand-in for Minecraft's BossInfo: a boss bar's name and progress.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    protected ITextComponent field_186749_b;
    protected float field_186750_b = 1.0F;

    public BossInfo(ITextComponent name, Color color, Overlay overlay) {
        // Drops color and overlay, unlike Minecraft, which stores both.
        this.field_186749_b = name;
    }

    public ITextComponent func_186744_e() {
        return field_186749_b;
    }

    public void func_186739_a(ITextComponent name) {
        this.field_186749_b = name;
    }

    public float func_186738_f() {
        return field_186750_b;
    }

    public void func_186735_a(float percent) {
        this.field_186750_b = percent;
    }

    public enum Color {
        RED
    }

    public enum Overlay {
        PROGRESS
    }
}
