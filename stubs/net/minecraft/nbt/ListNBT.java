// Stand-in for Minecraft's ListNBT: a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
    private static final long serialVersionUID = 1L;

    public CompoundNBT func_150305_b(int index) {
        return (CompoundNBT) get(index);
    }
}
