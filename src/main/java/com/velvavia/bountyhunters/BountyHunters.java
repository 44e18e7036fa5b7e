/*
 * Mod entry point: its constructor registers the common config spec, which the loader writes out
 * as a TOML file, and attaches the entity register to the mod event bus.
 */
package com.velvavia.bountyhunters;

import com.velvavia.bountyhunters.config.BountyHuntersConfig;
import com.velvavia.bountyhunters.init.ModEntities;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("bountyhunters")
public class BountyHunters {

    public BountyHunters() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BountyHuntersConfig.COMMON_SPEC);
        ModEntities.ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
