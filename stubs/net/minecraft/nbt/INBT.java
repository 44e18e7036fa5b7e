// Stand-in for Minecraft's INBT: a value that can be stored in a saved tag.
package net.minecraft.nbt;

import java.io.Serializable;

public interface INBT extends Serializable {
}
