/*
 * Checks the config formulas and the rules that spawning, hunter setup and the command rely on,
 * against the same shared server. Every test that edits a config value restores it in finally,
 * because later tests read the same static config. spawn and spawnerTick give each check a hunter
 * or a spawner without the world tick's timing.
 */
package com.velvavia.bountyhunters;

import static com.velvavia.bountyhunters.TestServer.SERVER;
import static com.velvavia.bountyhunters.TestServer.goals;
import static com.velvavia.bountyhunters.TestServer.hunters;
import static com.velvavia.bountyhunters.TestServer.last;
import static com.velvavia.bountyhunters.TestServer.player;
import static com.velvavia.bountyhunters.TestServer.run;
import static com.velvavia.bountyhunters.TestServer.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velvavia.bountyhunters.config.BountyHuntersConfig;
import com.velvavia.bountyhunters.config.BountyHuntersConfig.TierConfig;
import com.velvavia.bountyhunters.data.BountyMilestoneData;
import com.velvavia.bountyhunters.entity.BountyHunterEntity;
import com.velvavia.bountyhunters.world.BountyHunterSpawner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModList;

import org.junit.BeforeClass;
import org.junit.Test;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

/**
 * The rules and error paths the features rest on.
 */
public class RulesTest {
    /**
     * All changes made through this field reach the static config that the spawner and setup read.
     */
    private static final BountyHuntersConfig.Common CONFIG = BountyHuntersConfig.COMMON;
    /**
     * The name of one goal class, used both as an extra ability and as a blocked entry.
     */
    private static final String HAKI =
            "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal";

    @BeforeClass
    public static void start() {
        assertNotNull(SERVER);
    }

    /**
     * Spawns a hunter of the given tier at a fixed spot near Steve, with Steve as the target.
     */
    private static BountyHunterEntity spawn(int tier) {
        ServerPlayerEntity steve = player("Steve");
        return BountyHunterSpawner.spawnHunterAt(world(steve), new BlockPos(3, 64, -3), tier, steve);
    }

    /**
     * Ticks a fresh spawner (no cooldown yet) on the world and returns how many hunters it added.
     */
    private static int spawnerTick(ServerWorld world) {
        int before = hunters(world).size();
        new BountyHunterSpawner().tick(world);
        return hunters(world).size() - before;
    }

    @Test
    public void tierForBountyFollowsThresholds() {
        // Below 10000 gives tier 0, meaning no hunter; 10000 starts tier 1, 25000 starts tier 2,
        // and even Long.MAX_VALUE stays at tier 6.
        assertEquals(0, BountyHuntersConfig.getTierForBounty(9999));
        assertEquals(1, BountyHuntersConfig.getTierForBounty(10000));
        assertEquals(1, BountyHuntersConfig.getTierForBounty(24999));
        assertEquals(2, BountyHuntersConfig.getTierForBounty(25000));
        assertEquals(5, BountyHuntersConfig.getTierForBounty(199999));
        assertEquals(6, BountyHuntersConfig.getTierForBounty(Long.MAX_VALUE));
    }

    @Test
    public void statMultiplierStartsAtTheMinimumAndIsCapped() {
        // Below 5000 doriki the multiplier is 1.0; the values fit 1 + 0.1·√(d/5000), so 5000 gives
        // 1.1 and 10000 gives 1 + 0.1·√2, capped at 3.0.
        assertEquals(1.0, BountyHuntersConfig.calculateStatMultiplier(4999), 0);
        assertEquals(1.1, BountyHuntersConfig.calculateStatMultiplier(5000), 1e-9);
        assertEquals(1 + Math.sqrt(2) * 0.1, BountyHuntersConfig.calculateStatMultiplier(10000), 1e-9);
        assertEquals(3.0, BountyHuntersConfig.calculateStatMultiplier(1e9), 0);
        // At the 3.0 cap tier 6 gives 360 HP, which is 120 unscaled as checked below, 45 attack
        // and 30000 doriki, while armor reads 30.
        assertEquals(360, BountyHuntersConfig.getScaledHP(6, 1e9));
        assertEquals(45.0, BountyHuntersConfig.getScaledAttackDamage(6, 1e9), 1e-9);
        assertEquals(30.0, BountyHuntersConfig.getScaledArmor(6, 1e9), 0);
        assertEquals(30000.0, BountyHuntersConfig.getScaledDoriki(6, 1e9), 1e-9);
        // With exponential growth off, the multiplier stays 1.0 whatever the doriki.
        CONFIG.enableExponentialGrowth.set(false);
        try {
            assertEquals(1.0, BountyHuntersConfig.calculateStatMultiplier(1e9), 0);
            assertEquals(120, BountyHuntersConfig.getScaledHP(6, 1e9));
        } finally {
            CONFIG.enableExponentialGrowth.set(true);
        }
    }

    @Test
    public void dialMasterNeedsTheFightingStylesMod() {
        // Without the fighting styles mod, DIAL_MASTER is dropped from tier 2's configured list.
        assertEquals(Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER", "BLACK_LEG"), BountyHuntersConfig.getAvailableStylesForTier(2));
        ModList.get().setLoaded(BountyHuntersConfig.FIGHTING_STYLES_MOD_ID, true);
        try {
            assertTrue(BountyHuntersConfig.getAvailableStylesForTier(2).contains("DIAL_MASTER"));
        } finally {
            ModList.get().setLoaded(BountyHuntersConfig.FIGHTING_STYLES_MOD_ID, false);
        }
        // When the only allowed style is unavailable, setup falls back to SWORDSMAN.
        CONFIG.tier2.allowedStyles.set(Collections.singletonList("DIAL_MASTER"));
        try {
            assertEquals("SWORDSMAN", spawn(2).getCombatStyle());
        } finally {
            CONFIG.tier2.allowedStyles.set(Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER", "BLACK_LEG", "DIAL_MASTER"));
        }
    }

    @Test
    public void blockedAbilitiesAreSkippedAndMissingClassesLeftOut() {
        // The current list is kept so finally can restore it.
        List<? extends String> additional = CONFIG.tier4.additionalAbilities.get();
        // A class that doesn't exist is left out before the hardening goal; addBusoshokuHaki adds hardening once more.
        CONFIG.tier4.additionalAbilities.set(Arrays.asList(HAKI.replace("Hardening", "Missing"), HAKI));
        try {
            assertEquals(2, goals(spawn(4), HAKI));
            CONFIG.tier4.blockedAbilities.set(Collections.singletonList(HAKI));
            // Blocking the class removes only the copy from the ability list; the one added with
            // the haki stays.
            assertEquals(1, goals(spawn(4), HAKI));
        } finally {
            CONFIG.tier4.blockedAbilities.set(Collections.emptyList());
            CONFIG.tier4.additionalAbilities.set(additional);
        }
    }

    @Test
    public void devilFruitComesByChanceFromTheConfiguredFruits() {
        TierConfig tier5 = CONFIG.tier5;
        try {
            // At 0% chance no fruit is ever given.
            tier5.devilFruitChance.set(0);
            assertFalse(DevilFruitCapability.get(spawn(5)).getDevilFruit().isPresent());

            tier5.devilFruitChance.set(100);
            tier5.devilFruits.set(Collections.singletonList("mineminenomi:mera_mera_no_mi"));
            BountyHunterEntity hunter = spawn(5);
            assertEquals(new ResourceLocation("mineminenomi:mera_mera_no_mi"), DevilFruitCapability.get(hunter).getDevilFruit().get());
            boolean alwaysActiveFirst = false;
            // Looks for a goal whose class name contains AlwaysActive and which field_70714_bg's
            // map maps to 0.
            for (Goal goal : hunter.field_70714_bg.field_220892_d.keySet()) {
                alwaysActiveFirst |= goal.getClass().getSimpleName().contains("AlwaysActive")
                        && hunter.field_70714_bg.field_220892_d.get(goal) == 0;
            }
            assertTrue(alwaysActiveFirst);

            tier5.devilFruits.set(Collections.emptyList());
            // An empty fruit list does not stop the fruit: at 100% chance the hunter still gets
            // one.
            assertTrue(DevilFruitCapability.get(spawn(5)).getDevilFruit().isPresent());
        } finally {
            tier5.devilFruitChance.set(25);
            tier5.devilFruits.set(Collections.emptyList());
        }
    }

    @Test
    public void spawnerRefusesLowBountyForbiddenDimensionCoveredTargetAndZeroChance() {
        ServerPlayerEntity zoro = player("Zoro");
        ServerWorld end = world(zoro);
        ServerWorld nether = world(player("Nami"));
        CONFIG.spawnChance.set(100);
        try {
            // 40000 is above Zoro's 30000 bounty, so he is passed over.
            CONFIG.minimumBountyForSpawn.set(40000L);
            assertEquals(0, spawnerTick(end));
            CONFIG.minimumBountyForSpawn.set(10000L);

            CONFIG.allowNetherSpawn.set(false);
            assertEquals(0, spawnerTick(nether));
            CONFIG.allowNetherSpawn.set(true);

            // At y 40 Zoro is below the surface at 64, which must block the spawn; he is moved
            // back right after.
            zoro.func_70012_b(0.5, 40, 0.5, 0, 0);
            assertEquals(0, spawnerTick(end));
            zoro.func_70012_b(0.5, 64, 0.5, 0, 0);

            CONFIG.spawnChance.set(0);
            assertEquals(0, spawnerTick(end));
        } finally {
            CONFIG.spawnChance.set(25);
            CONFIG.minimumBountyForSpawn.set(10000L);
            CONFIG.allowNetherSpawn.set(true);
            zoro.func_70012_b(0.5, 64, 0.5, 0, 0);
        }
    }

    @Test
    public void weightedTierStaysWithinTheTriggeredTiers() {
        ServerPlayerEntity zoro = player("Zoro");
        ServerWorld end = world(zoro);
        // Clears Zoro's milestones so that the first tick triggers tiers 1 and 2 again.
        BountyMilestoneData.get(end).resetMilestones(zoro.func_110124_au());
        Set<Integer> tiers = new HashSet<>();
        CONFIG.spawnChance.set(100);
        try {
            // Each of the 40 ticks uses a fresh spawner at 100% chance and must add exactly one
            // hunter, which is enough for both tiers to be drawn.
            for (int i = 0; i < 40; i++) {
                assertEquals(1, spawnerTick(end));
                tiers.add(last(hunters(end)).getTier());
            }
        } finally {
            CONFIG.spawnChance.set(25);
        }
        // Zoro's 30000 bounty reaches tier 2, so tiers 1 and 2 are triggered and picked.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), tiers);
        assertEquals(2, BountyMilestoneData.get(end).getHighestTriggeredTier(zoro.func_110124_au()));
    }

    @Test
    public void commandErrorsSpawnNothing() {
        ServerWorld overworld = SERVER.func_241755_D_();
        int before = hunters(overworld).size();
        // Alex gives a tier but no player, so the command is incomplete.
        assertTrue(run("Alex: /bountyhunter 1").contains("[to Alex] Unknown or incomplete command"));
        // status from the console has no player to answer.
        assertTrue(run("bountyhunter status").contains("A player is required to run this command here"));
        // The tier argument is capped at 6.
        assertTrue(run("bountyhunter 7 Steve").contains("Integer must not be more than 6, found 7"));
        assertTrue(run("bountyhunter 2 Nobody").contains("No player was found"));
        // None of the failed lines may leave a hunter behind.
        assertEquals(before, hunters(overworld).size());
    }
}
