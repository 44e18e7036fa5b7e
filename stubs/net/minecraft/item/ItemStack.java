// Stand-in for Minecraft's ItemStack: one item in a slot.
package net.minecraft.item;

import javax.annotation.Nullable;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);
    @Nullable
    private final Item item;

    public ItemStack(@Nullable Item item) {
        this.item = item;
    }

    @Nullable
    public Item func_77973_b() {
        return item;
    }
}
