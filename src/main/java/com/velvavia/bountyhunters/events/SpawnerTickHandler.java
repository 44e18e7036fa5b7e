package com.velvavia.bountyhunters.events;

import com.velvavia.bountyhunters.world.BountyHunterSpawner;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Ticks one spawner per server world at the end of each world tick, so each dimension keeps its
 * own cooldown.
 */
@Mod.EventBusSubscriber(modid = "bountyhunters")
public class SpawnerTickHandler {

    private static final Map<RegistryKey<World>, BountyHunterSpawner> SPAWNERS = new HashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.world instanceof ServerWorld && BountyHunterSpawner.canSpawn()) {
            SPAWNERS.computeIfAbsent(event.world.func_234923_W_(), key -> new BountyHunterSpawner())
                    .tick((ServerWorld) event.world);
        }
    }
}
