// Stand-in for Minecraft's BipedRenderer: the humanoid mob renderer; nothing is drawn here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;

public class BipedRenderer<T extends MobEntity, M extends BipedModel<T>> extends EntityRenderer<T> {

    public BipedRenderer(EntityRendererManager manager, M model, float shadowRadius) {
        super(manager);
    }
}
