// Stand-in for Minecraft's TextFormatting: the chat colours used here.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_RED, DARK_PURPLE, GOLD, GREEN, AQUA, RED, YELLOW
}
