// Stand-in for Minecraft's DamageSource: what killed an entity.
package net.minecraft.util;

public class DamageSource {
}
