// Stand-in for Minecraft's EntityRendererManager: the client's renderer registry; nothing is drawn here.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
