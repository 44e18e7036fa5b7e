// Stand-in for Minecraft's BipedModel: the humanoid model; nothing is drawn here.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> {

    public BipedModel(float scale) {
    }
}
