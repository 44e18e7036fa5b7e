// Stand-in for Minecraft's EntityRenderer: draws an entity on the client; nothing is drawn here.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {

    protected EntityRenderer(EntityRendererManager manager) {
    }
}
