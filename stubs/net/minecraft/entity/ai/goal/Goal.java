// Stand-in for Minecraft's Goal: a mob behaviour; this host runs no AI.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
}
