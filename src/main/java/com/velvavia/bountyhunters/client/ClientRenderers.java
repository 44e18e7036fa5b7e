/*
 * Runs on client setup, on the client distribution only, and binds a renderer factory to the
 * hunter entity type.
 */
package com.velvavia.bountyhunters.client;

import com.velvavia.bountyhunters.init.ModEntities;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client only: every entity type needs a renderer, so the hunter is drawn as a plain humanoid.
 */
@Mod.EventBusSubscriber(modid = "bountyhunters", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientRenderers {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // get() resolves here because registry events finish before client setup; the model uses
        // no size inflation and the shadow radius is 0.5 blocks.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BOUNTY_HUNTER.get(),
                manager -> new BipedRenderer<>(manager, new BipedModel<>(0.0F), 0.5F));
    }
}
