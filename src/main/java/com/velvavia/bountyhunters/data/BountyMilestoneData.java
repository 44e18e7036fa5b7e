/*
 * Keeps, per player UUID, the set of bounty tiers already triggered and the last hunter spawn
 * time, as `WorldSavedData` under one name. Callers obtain the instance through `get`, then query
 * or change it, and every mutator calls `func_76185_a` after editing the maps. `func_76184_a`
 * rebuilds both maps from a "players" list of compounds. `func_189551_b` writes that same layout
 * back: one compound per player with a uuid, an int array of tiers and an optional lastSpawn.
 */
package com.velvavia.bountyhunters.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;

public class BountyMilestoneData extends WorldSavedData {
    private static final String DATA_NAME = "bountyhunters_milestones";
    
    /**
     * Sets hold each tier once, so triggering the same tier twice leaves a single entry.
     */
    private final Map<UUID, Set<Integer>> triggeredMilestones = new HashMap<>();
    private final Map<UUID, Long> lastSpawnTime = new HashMap<>();

    public BountyMilestoneData() {
        super(DATA_NAME);
    }

    /**
     * Storage is reached through the world's server rather than the given world. The no-arg
     * constructor is passed as the supplier, keyed by `DATA_NAME`.
     */
    public static BountyMilestoneData get(ServerWorld world) {
        return world.func_73046_m().func_241755_D_().func_217481_x()
                .func_215752_a(BountyMilestoneData::new, DATA_NAME);
    }

    public boolean hasMilestoneTriggered(UUID playerUUID, int tier) {
        Set<Integer> milestones = triggeredMilestones.get(playerUUID);
        return milestones != null && milestones.contains(tier);
    }

    public void setMilestoneTriggered(UUID playerUUID, int tier) {
        triggeredMilestones.computeIfAbsent(playerUUID, k -> new HashSet<>()).add(tier);
        func_76185_a();
    }

    public void resetMilestones(UUID playerUUID) {
        triggeredMilestones.remove(playerUUID);
        func_76185_a();
    }

    /**
     * A player never recorded reads as 0.
     */
    public long getLastSpawnTime(UUID playerUUID) {
        return lastSpawnTime.getOrDefault(playerUUID, 0L);
    }

    public void setLastSpawnTime(UUID playerUUID, long time) {
        lastSpawnTime.put(playerUUID, time);
        func_76185_a();
    }

    /**
     * A missing or empty set gives 0, which is below every tier the command accepts. Otherwise the
     * largest entry wins: {1, 3, 2} gives 3.
     */
    public int getHighestTriggeredTier(UUID playerUUID) {
        Set<Integer> milestones = triggeredMilestones.get(playerUUID);
        if (milestones == null || milestones.isEmpty()) {
            return 0;
        }
        return milestones.stream().max(Integer::compareTo).orElse(0);
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // Both maps are cleared first, so loading replaces existing entries rather than merging
        // with them.
        triggeredMilestones.clear();
        lastSpawnTime.clear();
        
        ListNBT playerList = nbt.func_150295_c("players", 10); // 10 = CompoundNBT type
        for (int i = 0; i < playerList.size(); i++) {
            CompoundNBT playerNBT = playerList.func_150305_b(i);
            UUID uuid = playerNBT.func_186857_a("uuid");
            
            Set<Integer> milestones = new HashSet<>();
            int[] tiersArray = playerNBT.func_74759_k("tiers");
            for (int tier : tiersArray) {
                milestones.add(tier);
            }
            // A player whose tiers array is empty still gets an entry holding an empty set.
            triggeredMilestones.put(uuid, milestones);
            
            if (playerNBT.func_74764_b("lastSpawn")) {
                lastSpawnTime.put(uuid, playerNBT.func_74763_f("lastSpawn"));
            }
        }
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        ListNBT playerList = new ListNBT();
        
        // Only players with a milestone entry are written. Their lastSpawn is added when one is
        // recorded, so spawn times are saved only for UUIDs that are also in
        // `triggeredMilestones`.
        for (Map.Entry<UUID, Set<Integer>> entry : triggeredMilestones.entrySet()) {
            CompoundNBT playerNBT = new CompoundNBT();
            playerNBT.func_186854_a("uuid", entry.getKey());
            playerNBT.func_74783_a("tiers", entry.getValue().stream().mapToInt(Integer::intValue).toArray());
            
            if (lastSpawnTime.containsKey(entry.getKey())) {
                playerNBT.func_74772_a("lastSpawn", lastSpawnTime.get(entry.getKey()));
            }
            
            playerList.add(playerNBT);
        }
        
        nbt.func_218657_a("players", playerList);
        return nbt;
    }
}
