/*
 * Periodically rolls, on a tick cooldown, to spawn a bounty hunter near a player whose bounty has
 * reached a tier, and warns that player. tick counts down and calls trySpawn. trySpawn checks the
 * player, dimension and bounty, records tiers as persistent milestones, picks a weighted tier,
 * finds ground near the player and hands off to spawnHunter. Each instance keeps its own Random
 * and cooldown. spawnHunterAt and canSpawn are static and use none of that state.
 */
package com.velvavia.bountyhunters.world;

import com.velvavia.bountyhunters.config.BountyHuntersConfig;
import com.velvavia.bountyhunters.data.BountyMilestoneData;
import com.velvavia.bountyhunters.data.WorldDorikiData;
import com.velvavia.bountyhunters.entity.BountyHunterEntity;
import com.velvavia.bountyhunters.init.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Handles spawning bounty hunters based on player bounty milestones.
 * Milestones are granted once and stay unlocked.
 */
public class BountyHunterSpawner {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Shared by the spawn roll, the tier pick and the hunter's facing angle in spawnHunter.
     */
    private final Random random = new Random();
    /**
     * Counts ticks left before the next roll. Because it starts at 0, the first tick takes it to
     * -1, so a roll happens right away.
     */
    private int cooldown = 0;

    public void tick(ServerWorld world) {
        cooldown--;

        // On reset, the configured minutes are multiplied by 60 seconds and 20 ticks per second,
        // so a setting of 5 gives 6000 ticks. A setting of 0 leaves the cooldown at 0, so every
        // tick rolls.
        if (cooldown <= 0) {
            // Reset cooldown
            cooldown = BountyHuntersConfig.COMMON.timeBetweenSpawns.get() * 60 * 20;

            // Query world progress (if exponential growth enabled)
            if (BountyHuntersConfig.isExponentialGrowthEnabled()) {
                WorldDorikiData.get(world).getHighestDoriki(world);
            }

            // Roll for spawn chance
            int chance = BountyHuntersConfig.COMMON.spawnChance.get();
            // nextInt(100) yields 0 to 99, so a chance of 25 passes on 25 of the 100 values. A
            // chance of 0 or less never spawns, and 100 or more always does.
            if (random.nextInt(100) < chance) {
                trySpawn(world);
            }
        }
    }

    /**
     * Each failed check returns without spawning, so a passed roll can still produce nothing. Only
     * a missing spawn position is logged.
     */
    private void trySpawn(ServerWorld world) {
        // Get the player to target
        ServerPlayerEntity player = world.func_217472_l_();
        // If no player comes back there is no target, so the roll is spent.
        if (player == null) return;

        // Check dimension restrictions
        if (!canSpawnInDimension(world)) return;

        IEntityStats stats = EntityStatsCapability.get(player);
        long bounty = stats.getBounty();

        // Check minimum bounty requirement
        long minBounty = BountyHuntersConfig.COMMON.minimumBountyForSpawn.get();
        // Players below the configured minimum are turned away before any milestone is written.
        if (bounty < minBounty) return;

        // Get the milestone tiers this player has earned
        int currentTier = BountyHuntersConfig.getTierForBounty(bounty);
        // A tier of 0 or less means the bounty maps to no tier, so nothing is recorded.
        if (currentTier <= 0) return;

        // Check which tiers this player has unlocked (persistent milestones)
        BountyMilestoneData milestoneData = BountyMilestoneData.get(world);

        // Mark all tiers up to current as unlocked
        for (int t = 1; t <= currentTier; t++) {
            // Every tier from 1 to currentTier is recorded, even if the player jumped several
            // tiers at once. Only tiers not yet stored are set.
            if (!milestoneData.hasMilestoneTriggered(player.func_110124_au(), t)) {
                milestoneData.setMilestoneTriggered(player.func_110124_au(), t);
            }
        }

        // Build list of available tiers
        List<Integer> availableTiers = new ArrayList<>();
        // The scan covers the fixed range 1 to 6, not 1 to currentTier. Tiers unlocked earlier
        // therefore stay eligible after the bounty drops, provided it still clears the minimum and
        // maps to a tier. Tiers above 6 are never offered.
        for (int t = 1; t <= 6; t++) {
            if (milestoneData.hasMilestoneTriggered(player.func_110124_au(), t)) {
                availableTiers.add(t);
            }
        }

        if (availableTiers.isEmpty()) return;

        // Pick a random tier (weighted toward higher tiers if available)
        int spawnTier = pickWeightedTier(availableTiers);

        // Only spawn when the player can see the sky
        if (!player.field_70170_p.func_226660_f_(player.func_233580_cy_())) {
            return;
        }

        // Get spawn position
        BlockPos targetPos = player.func_233580_cy_();
        // The configured minimum distance is truncated to an int and the search is centred on the
        // player's position.
        BlockPos spawnPos = WyHelper.findOnGroundSpawnLocation(
                world,
                ModEntities.BOUNTY_HUNTER.get(),
                targetPos,
                BountyHuntersConfig.COMMON.minSpawnDistance.get().intValue()
        );

        // With no position found, the roll is lost until the next cooldown ends, and only a debug
        // line is written.
        if (spawnPos == null) {
            LOGGER.debug("Could not find spawn position for bounty hunter near {}", player.func_200200_C_().getString());
            return;
        }

        // Spawn the hunter!
        spawnHunter(world, spawnPos, spawnTier, player);
    }

    /**
     * Picks one tier with probability proportional to its number. For tiers [1, 2, 3] the total is
     * 6 and the roll is 0 to 5. Roll 0 gives tier 1, rolls 1 and 2 give tier 2, and rolls 3 to 5
     * give tier 3, so the odds are 1/6, 2/6 and 3/6. The list must be non-empty with positive
     * tiers, since nextInt throws on a total of 0.
     */
    private int pickWeightedTier(List<Integer> availableTiers) {
        // Weight higher tiers more
        // Use a simple weighted random based on tier number
        int totalWeight = 0;
        for (int tier : availableTiers) {
            totalWeight += tier; // Higher tier = more weight
        }

        int roll = random.nextInt(totalWeight);
        int cumulative = 0;
        for (int tier : availableTiers) {
            cumulative += tier;
            if (roll < cumulative) {
                return tier;
            }
        }

        // Fallback - return highest available
        return availableTiers.get(availableTiers.size() - 1);
    }

    /**
     * Creates, places and sets up the hunter before adding it to the world. It then stores the
     * spawn time for the target and warns the target for the chosen tier.
     */
    private void spawnHunter(ServerWorld world, BlockPos pos, int tier, ServerPlayerEntity target) {
        BountyHunterEntity hunter = ModEntities.BOUNTY_HUNTER.get().func_200721_a(world);
        // If the type produces no entity, nothing is stored, sent or logged.
        if (hunter == null) return;

        // Position the hunter
        hunter.func_70012_b(
                pos.func_177958_n() + 0.5,
                pos.func_177956_o(),
                pos.func_177952_p() + 0.5,
                random.nextFloat() * 360,
                0
        );

        // Setup the hunter as a bounty milestone spawn
        hunter.setupHunter(tier, target.func_110124_au());

        // Add to world
        world.func_217376_c(hunter);
        // The time is keyed by the target's func_110124_au value, the same key the milestone
        // records use.
        BountyMilestoneData.get(world).setLastSpawnTime(target.func_110124_au(), world.func_82737_E());

        // Warn the player (only the target player sees the message)
        sendWarningMessage(target, tier);

        // A successful spawn is logged at info level, unlike the debug-level failure in trySpawn.
        LOGGER.info("Spawned tier {} {} bounty hunter at {} targeting {}",
                tier, hunter.getCombatStyle(), pos, target.func_200200_C_().getString());
    }

    /**
     * Spawns a hunter at a specific position
     */
    public static BountyHunterEntity spawnHunterAt(ServerWorld world, BlockPos pos, int tier, ServerPlayerEntity target) {
        // Unlike spawnHunter, this static helper stores no spawn time, sends no warning and writes
        // no log. It returns the hunter, or null if none was created.
        BountyHunterEntity hunter = ModEntities.BOUNTY_HUNTER.get().func_200721_a(world);
        if (hunter == null) return null;

        // Adding 0.5 to two of the block coordinates puts the hunter at the block's centre. Being
        // static, this method takes its facing angle from world.field_73012_v rather than the
        // spawner's Random.
        hunter.func_70012_b(
                pos.func_177958_n() + 0.5,
                pos.func_177956_o(),
                pos.func_177952_p() + 0.5,
                world.field_73012_v.nextFloat() * 360,
                0
        );

        // A null target is allowed and is passed to setupHunter as null.
        hunter.setupHunter(tier, target != null ? target.func_110124_au() : null);
        world.func_217376_c(hunter);

        return hunter;
    }

    private void sendWarningMessage(ServerPlayerEntity player, int tier) {
        String message;
        TextFormatting color;

        // Tiers 1 to 6 each have their own text. Any other value, such as 0 or 7, gets the generic
        // yellow warning. Tiers 4 and 6 both use dark red.
        switch (tier) {
            case 1:
                message = "A rookie bounty hunter has found you!";
                color = TextFormatting.YELLOW;
                break;
            case 2:
                message = "A skilled hunter is on your trail!";
                color = TextFormatting.GOLD;
                break;
            case 3:
                message = "A veteran bounty hunter approaches!";
                color = TextFormatting.RED;
                break;
            case 4:
                message = "An elite hunter with Rokushiki has found you!";
                color = TextFormatting.DARK_RED;
                break;
            case 5:
                message = "A master hunter wielding Haki approaches!";
                color = TextFormatting.DARK_PURPLE;
                break;
            case 6:
                message = "A LEGENDARY HUNTER has come for your head!";
                color = TextFormatting.DARK_RED;
                break;
            default:
                message = "A bounty hunter approaches!";
                color = TextFormatting.YELLOW;
        }

        player.func_145747_a(new StringTextComponent(message).func_240699_a_(color), player.func_110124_au());
    }

    private boolean canSpawnInDimension(ServerWorld world) {
        RegistryKey<World> dimension = world.func_234923_W_();

        // Keys are compared with ==, and the overworld is always allowed. Any dimension not
        // matched here falls under the modded-dimension setting.
        if (dimension == World.field_234918_g_) { // Overworld
            return true;
        } else if (dimension == World.field_234919_h_) { // Nether
            return BountyHuntersConfig.COMMON.allowNetherSpawn.get();
        } else if (dimension == World.field_234920_i_) { // End
            return BountyHuntersConfig.COMMON.allowEndSpawn.get();
        } else { // Modded dimensions
            return BountyHuntersConfig.COMMON.allowModdedDimensionSpawn.get();
        }
    }

    /**
     * Quick check if mod should even try spawning
     */
    public static boolean canSpawn() {
        // Both settings must be positive. A zero chance could never pass the roll, and a zero
        // interval would reset the cooldown to 0 on every tick.
        return BountyHuntersConfig.COMMON.spawnChance.get() > 0 &&
               BountyHuntersConfig.COMMON.timeBetweenSpawns.get() > 0;
    }
}
