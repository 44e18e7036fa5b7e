// Stand-in for Minecraft's Item: a registry entry; its id is its key in ForgeRegistries.ITEMS.
package net.minecraft.item;

public class Item {
}
