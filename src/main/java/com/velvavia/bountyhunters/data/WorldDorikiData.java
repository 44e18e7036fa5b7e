/*
 * Tracks the highest doriki seen among online players and keeps it as saved data. It refreshes
 * after more than `UPDATE_INTERVAL` ticks, measured with the time from `func_82737_E`.
 * `getHighestDoriki` is the lazy entry point and calls `updateHighestDoriki` only once that
 * interval has passed. `forceUpdate` rescans at once, and `setHighestDoriki` overrides the value
 * directly. The maximum and the time of the last refresh are both written and read back by the
 * save and load overrides.
 */
package com.velvavia.bountyhunters.data;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class WorldDorikiData extends WorldSavedData {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final String DATA_NAME = "bountyhunters_world_doriki";
    
    private double highestDoriki = 0.0;
    private long lastUpdateTime = 0;
    private static final long UPDATE_INTERVAL = 1200; // Update every 60 seconds (20 ticks per second)

    public WorldDorikiData() {
        super(DATA_NAME);
    }

    public static WorldDorikiData get(ServerWorld world) {
        return world.func_73046_m().func_241755_D_().func_217481_x()
                .func_215752_a(WorldDorikiData::new, DATA_NAME);
    }

    public double getHighestDoriki(ServerWorld world) {
        // Check if we need to update
        long currentTime = world.func_82737_E();
        // The comparison is strictly greater. With `lastUpdateTime` 1000, time 2200 returns the
        // cached value and 2201 triggers a rescan.
        if (currentTime - lastUpdateTime > UPDATE_INTERVAL) {
            updateHighestDoriki(world);
        }
        return highestDoriki;
    }

    public void updateHighestDoriki(ServerWorld world) {
        // Starting from the stored value means a scan can only raise it, so players going offline
        // never lower the maximum.
        double newHighest = highestDoriki;
        
        // Check all online players
        for (ServerPlayerEntity player : world.func_73046_m().func_184103_al().func_181057_v()) {
            IEntityStats stats = EntityStatsCapability.get(player);
            // Players without a stats capability are skipped.
            if (stats != null) {
                double playerDoriki = stats.getDoriki();
                if (playerDoriki > newHighest) {
                    newHighest = playerDoriki;
                }
            }
        }
        
        // Only update if we found a new highest
        if (newHighest != highestDoriki) {
            LOGGER.debug("World highest doriki updated: {} -> {}", highestDoriki, newHighest);
            highestDoriki = newHighest;
            func_76185_a();
        }
        
        // The refresh time is recorded even when the maximum is unchanged, but only a changed
        // maximum calls `func_76185_a`.
        lastUpdateTime = world.func_82737_E();
    }

    public void forceUpdate(ServerWorld world) {
        lastUpdateTime = 0;
        updateHighestDoriki(world);
    }

    public void setHighestDoriki(double value) {
        // Negative inputs are clamped to 0, so -5 stores 0. Unlike a scan, this setter can also
        // lower the value.
        this.highestDoriki = Math.max(0, value);
        func_76185_a();
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        highestDoriki = nbt.func_74769_h("highestDoriki");
        lastUpdateTime = nbt.func_74763_f("lastUpdateTime");
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        nbt.func_74780_a("highestDoriki", highestDoriki);
        nbt.func_74772_a("lastUpdateTime", lastUpdateTime);
        return nbt;
    }
}
