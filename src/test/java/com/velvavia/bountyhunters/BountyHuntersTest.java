/*
 * Integration tests that drive the booted server through the same entry points the game uses:
 * console lines through run, whole server ticks, direct spawner calls, saves and restarts. All
 * methods share one server, its players and the static config, so a test that changes a config
 * value or a player stat puts it back in a finally block. Counts of hunters are taken before each
 * action and compared after it, because other tests leave their hunters in the same worlds. The
 * two helpers reach into a hunter's goal map and its boss bar field directly.
 */
package com.velvavia.bountyhunters;

import static com.velvavia.bountyhunters.TestServer.FOLDER;
import static com.velvavia.bountyhunters.TestServer.SERVER;
import static com.velvavia.bountyhunters.TestServer.goals;
import static com.velvavia.bountyhunters.TestServer.last;
import static com.velvavia.bountyhunters.TestServer.hunters;
import static com.velvavia.bountyhunters.TestServer.player;
import static com.velvavia.bountyhunters.TestServer.run;
import static com.velvavia.bountyhunters.TestServer.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvavia.bountyhunters.client.ClientRenderers;
import com.velvavia.bountyhunters.config.BountyHuntersConfig;
import com.velvavia.bountyhunters.data.BountyMilestoneData;
import com.velvavia.bountyhunters.data.WorldDorikiData;
import com.velvavia.bountyhunters.entity.BountyHunterEntity;
import com.velvavia.bountyhunters.init.ModEntities;
import com.velvavia.bountyhunters.world.BountyHunterSpawner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.BeforeClass;
import org.junit.Test;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * One test per feature, each driven from where the game starts it.
 */
public class BountyHuntersTest {

    /**
     * Touching SERVER runs TestServer's static initializer, so the boot happens before any test
     * here, and a failed boot fails at this point.
     */
    @BeforeClass
    public static void start() {
        assertNotNull(SERVER);
    }

    /**
     * Scans the goals keyed in field_70715_bh's map and returns the first
     * NearestAttackableTargetGoal; a hunter without one fails the test with an AssertionError
     * instead of returning null.
     */
    @SuppressWarnings("unchecked")
    static NearestAttackableTargetGoal<?> targetGoal(BountyHunterEntity hunter) {
        for (Goal goal : hunter.field_70715_bh.field_220892_d.keySet()) {
            if (goal instanceof NearestAttackableTargetGoal) {
                return (NearestAttackableTargetGoal<?>) goal;
            }
        }
        throw new AssertionError("no target goal");
    }

    /**
     * Reads the declared bossInfo field by reflection, with setAccessible so access modifiers
     * don't block it; renaming that field makes this throw NoSuchFieldException.
     */
    static ServerBossInfo bossBar(BountyHunterEntity hunter) throws Exception {
        Field field = BountyHunterEntity.class.getDeclaredField("bossInfo");
        field.setAccessible(true);
        return (ServerBossInfo) field.get(hunter);
    }

    @Test
    public void startWritesConfigAndRegistersHunterCommandAndClientRenderer() throws Exception {
        // The file exists only once the loader has written the spec registered in BountyHunters,
        // so reading it checks that registration as well as the file's content.
        String toml = new String(Files.readAllBytes(new File(FOLDER, "config/bountyhunters-common.toml").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(toml.contains("BOUNTY HUNTERS CONFIGURATION"));
        assertTrue(toml.contains("[bountyhunters.tiers.tier6]"));
        // Checks that each value's comment is written into the file, not only its key.
        assertTrue(toml.contains("#Chance (0-100) for a bounty hunter to spawn each cycle. 0 = disabled."));
        assertNotNull(GlobalEntityTypeAttributes.func_233835_a_(ModEntities.BOUNTY_HUNTER.get()));
        // The console has no player of its own, so status is run with an explicit name.
        assertTrue(run("bountyhunter status Alex").contains("=== Bounty Hunter Status for Alex ==="));

        // No factory exists before client setup, since ClientRenderers only reacts to
        // FMLClientSetupEvent.
        assertNull(RenderingRegistry.getFactory(ModEntities.BOUNTY_HUNTER.get()));
        // A new bus with only ClientRenderers registered lets the test post the setup event itself
        // and see the factory appear.
        IEventBus clientBus = new IEventBus();
        clientBus.register(ClientRenderers.class);
        clientBus.post(new FMLClientSetupEvent());
        assertNotNull(RenderingRegistry.getFactory(ModEntities.BOUNTY_HUNTER.get()));
    }

    @Test
    public void tierCommandSpawnsHunterOnTheSurfaceNearTarget() {
        ServerPlayerEntity steve = player("Steve");
        int before = hunters(world(steve)).size();
        // A console line is given without a leading slash; it asks for a tier 3 hunter aimed at
        // Steve.
        String out = run("bountyhunter 3 Steve");
        List<BountyHunterEntity> hunters = hunters(world(steve));
        assertEquals(before + 1, hunters.size());
        BountyHunterEntity hunter = last(hunters);
        assertTrue(out.contains("Spawned tier 3 " + hunter.getCombatStyle() + " bounty hunter targeting Steve"));
        assertEquals(3, hunter.getTier());
        assertEquals(steve.func_110124_au(), hunter.getTargetPlayerUUID());
        // Tier 3 names start with "Veteran Hunter ".
        assertTrue(hunter.func_200201_e().getString().startsWith("Veteran Hunter "));
        assertEquals(hunter.func_110138_aP(), hunter.func_110143_aJ(), 0);
        BlockPos pos = hunter.func_233580_cy_();
        // Y 64 is the surface here; the distance is measured from the world origin, so the (18,
        // 20] check relies on Steve standing there.
        assertEquals(64, pos.func_177956_o());
        double distance = Math.hypot(pos.func_177958_n(), pos.func_177952_p());
        assertTrue("distance " + distance, distance > 18 && distance <= 20);
    }

    @Test
    public void resetClearsTheTargetsMilestones() {
        UUID alex = player("Alex").func_110124_au();
        BountyMilestoneData data = BountyMilestoneData.get(SERVER.func_241755_D_());
        // Tier 1 is marked first so the reset has something to clear; a highest tier of 0 means
        // none remain.
        data.setMilestoneTriggered(alex, 1);
        assertTrue(run("bountyhunter reset Alex").contains("Reset bounty milestones for Alex"));
        assertEquals(0, data.getHighestTriggeredTier(alex));
    }

    @Test
    public void statusAnswersTheExecutingPlayer() {
        UUID steve = player("Steve").func_110124_au();
        BountyMilestoneData data = BountyMilestoneData.get(SERVER.func_241755_D_());
        // Steve's milestones are cleared first because other tests on the shared server may have
        // triggered some.
        data.resetMilestones(steve);
        data.setMilestoneTriggered(steve, 2);
        data.setMilestoneTriggered(steve, 4);
        // The "Steve:" prefix runs the line as Steve, so status needs no name and its replies are
        // addressed to him.
        String out = run("Steve: /bountyhunter status");
        assertTrue(out.contains("[to Steve] Current Bounty: 150000"));
        // The 150000 bounty maps to tier 5, while milestones 2 and 4 were set by hand, so the
        // highest triggered tier (4) differs from the current tier.
        assertTrue(out.contains("[to Steve] Current Tier: 5"));
        assertTrue(out.contains("[to Steve] Highest Triggered Tier: 4"));
        // Each triggered milestone is followed by a space, including the last one.
        assertTrue(out.contains("[to Steve] Triggered Milestones: 2 4 "));
    }

    @Test
    public void worldTickSpawnsMilestoneHunterAndWarnsOnlyTheTarget() {
        ServerWorld overworld = SERVER.func_241755_D_();
        int before = hunters(overworld).size();
        // Chance 100 keeps the tick's roll from skipping the spawn; it goes back to the default 25
        // in finally because the config is shared.
        BountyHuntersConfig.COMMON.spawnChance.set(100);
        String out;
        try {
            // One server tick fires the world tick events; the output is captured to see which
            // player got the warning.
            out = TestServer.capture(SERVER::tick);
        } finally {
            BountyHuntersConfig.COMMON.spawnChance.set(25);
        }
        assertEquals(before + 1, hunters(overworld).size());
        BountyHunterEntity hunter = last(hunters(overworld));
        // The spawner picks the target itself, and only Steve and Alex are in the overworld, so
        // the test works out which of them it was.
        boolean steveHunted = player("Steve").func_110124_au().equals(hunter.getTargetPlayerUUID());
        ServerPlayerEntity target = player(steveHunted ? "Steve" : "Alex");
        // The hunter may have any triggered tier up to the one for the target's bounty, but the
        // highest triggered milestone must equal that tier and the last spawn time must equal the
        // current game time.
        int tier = BountyHuntersConfig.getTierForBounty(EntityStatsCapability.get(target).getBounty());
        assertTrue(hunter.getTier() <= tier);
        BountyMilestoneData data = BountyMilestoneData.get(overworld);
        assertEquals(tier, data.getHighestTriggeredTier(target.func_110124_au()));
        assertEquals(overworld.func_82737_E(), data.getLastSpawnTime(target.func_110124_au()));
        // Only the target gets a message starting with "A"; the other player gets none.
        assertTrue(out.contains("[to " + (steveHunted ? "Steve" : "Alex") + "] A"));
        assertFalse(out.contains("[to " + (steveHunted ? "Alex" : "Steve") + "] A"));
    }

    @Test
    public void setupHunterScalesTierStatsAndEquipsTheHunter() {
        ServerPlayerEntity steve = player("Steve");
        ServerWorld world = world(steve);
        // World doriki raises the stat multiplier; it is reset to 0 in finally so the other tests
        // are not affected.
        WorldDorikiData.get(world).setHighestDoriki(20000);
        BountyHunterEntity hunter;
        try {
            hunter = BountyHunterSpawner.spawnHunterAt(world, new BlockPos(5, 64, 5), 4, steve);
        } finally {
            WorldDorikiData.get(world).setHighestDoriki(0);
        }
        // 20000 world doriki gives x1.2 with the defaults.
        assertEquals(102, hunter.func_110138_aP(), 0);
        // With x1.2, the 102 checked above is 85 before scaling, and 12.0 here and on the next
        // line is 10.0 before scaling.
        assertEquals(12.0, hunter.func_110148_a(Attributes.field_233823_f_).func_111126_e(), 1e-9);
        assertEquals(12.0, hunter.func_110148_a(Attributes.field_233826_i_).func_111126_e(), 1e-9);
        // This attribute stays at 4.0, so the multiplier does not touch it.
        assertEquals(4.0, hunter.func_110148_a(Attributes.field_233827_j_).func_111126_e(), 0);
        IEntityStats stats = EntityStatsCapability.get(hunter);
        // 8400 is 7000 times 1.2, so doriki follows the same multiplier.
        assertEquals(8400, stats.getDoriki(), 1e-9);
        assertEquals(ModValues.HUMAN, stats.getRace());
        assertEquals(ModValues.PIRATE, stats.getFaction());
        String style = hunter.getCombatStyle();
        assertTrue(Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER", "BLACK_LEG").contains(style));
        String name = hunter.func_200201_e().getString();
        // Tier 4 names start with "Elite Hunter ", which is 13 characters, and the rest must be
        // one of the configured names.
        assertTrue(name.startsWith("Elite Hunter ") && BountyHuntersConfig.COMMON.hunterNames.get().contains(name.substring(13)));
        assertEquals(50.0F, HakiDataCapability.get(hunter).getBusoshokuHakiExp(), 0);
        assertEquals(0.0F, HakiDataCapability.get(hunter).getKenbunshokuHakiExp(), 0);
        Item weapon = hunter.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b();
        List<? extends String> weapons = BountyHuntersConfig.getWeaponsForStyle(style);
        // When the style lists no weapons the main-hand item must be null; otherwise its registry
        // id must be one of the style's weapons.
        assertTrue(weapons.isEmpty() ? weapon == null : weapons.contains(ForgeRegistries.ITEMS.getKey(weapon).toString()));
        // The style's abilities plus tier 4's extra abilities; each must appear as at least one
        // goal of that class.
        List<String> abilities = new ArrayList<>(BountyHuntersConfig.getAbilitiesForStyle(style));
        abilities.addAll(BountyHuntersConfig.getAdditionalAbilitiesForTier(4));
        for (String ability : abilities) {
            assertTrue(ability, goals(hunter, ability) > 0);
        }
        // Exactly one swim goal, so setup does not add it twice.
        assertEquals(1, goals(hunter, SwimGoal.class.getName()));
        // The target goal accepts Steve, the hunter's target, and rejects Alex.
        assertTrue(targetGoal(hunter).canTarget(steve));
        assertFalse(targetGoal(hunter).canTarget(player("Alex")));
    }

    @Test
    public void bossBarFollowsViewersAndHealth() throws Exception {
        ServerPlayerEntity steve = player("Steve");
        ServerPlayerEntity alex = player("Alex");
        BountyHunterEntity hunter = BountyHunterSpawner.spawnHunterAt(world(steve), new BlockPos(-5, 64, -5), 1, steve);
        ServerBossInfo bar = bossBar(hunter);
        // Steve and Alex, both in the overworld, are on the bar right after the spawn.
        assertTrue(bar.func_186757_c().containsAll(Arrays.asList(steve, alex)));
        assertEquals(hunter.func_200201_e().getString(), bar.func_186744_e().getString());
        hunter.func_184203_c(alex);
        assertFalse(bar.func_186757_c().contains(alex));
        // After setting the value to half of func_110138_aP, one tick is run before the bar is
        // read, and its fraction must then be 0.5.
        hunter.func_70606_j(hunter.func_110138_aP() / 2);
        hunter.func_70071_h_();
        assertEquals(0.5F, bar.func_186738_f(), 1e-6);
    }

    @Test
    public void huntersSurviveSaveAndRestart() throws Exception {
        ServerPlayerEntity steve = player("Steve");
        BountyHunterEntity hunter = BountyHunterSpawner.spawnHunterAt(world(steve), new BlockPos(8, 64, 8), 2, steve);
        // A value below full makes the check meaningful, because a reload that restored full
        // health would fail.
        hunter.func_70606_j(30);
        SERVER.save();
        // A second server over the same world folder reads back what save wrote, while SERVER
        // stays in use for the other tests.
        MinecraftServer restarted = new MinecraftServer(new File(FOLDER, "world"));
        // The hunter is found by UUID, since the reloaded world also holds hunters from other
        // tests.
        BountyHunterEntity loaded = hunters(restarted.func_241755_D_()).stream()
                .filter(h -> h.func_110124_au().equals(hunter.func_110124_au())).findFirst().get();
        assertEquals(2, loaded.getTier());
        assertEquals(hunter.getCombatStyle(), loaded.getCombatStyle());
        assertEquals(hunter.func_200201_e().getString(), loaded.func_200201_e().getString());
        // The reloaded boss bar must carry the saved name too.
        assertEquals(hunter.func_200201_e().getString(), bossBar(loaded).func_186744_e().getString());
        assertEquals(30, loaded.func_110143_aJ(), 0);
        assertEquals(hunter.func_110138_aP(), loaded.func_110138_aP(), 0);
        assertEquals(steve.func_110124_au(), loaded.getTargetPlayerUUID());
        assertEquals(hunter.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b(),
                loaded.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b());
        // The target restriction and the single swim goal must be rebuilt on load, not only at
        // spawn.
        assertTrue(targetGoal(loaded).canTarget(steve));
        assertFalse(targetGoal(loaded).canTarget(player("Alex")));
        assertEquals(1, goals(loaded, SwimGoal.class.getName()));
    }

    @Test
    public void milestonesSurviveSaveAndRestart() throws Exception {
        // A random UUID keeps this data apart from the real players' milestones.
        UUID player = UUID.randomUUID();
        BountyMilestoneData data = BountyMilestoneData.get(world(player("Zoro")));
        data.setMilestoneTriggered(player, 3);
        data.setLastSpawnTime(player, 1234L);
        SERVER.save();
        MinecraftServer restarted = new MinecraftServer(new File(FOLDER, "world"));
        // Milestone data belongs to a world, so the restarted server is asked for the same
        // dimension it was written to.
        BountyMilestoneData loaded = BountyMilestoneData.get(restarted.func_71218_a(World.field_234920_i_));
        assertTrue(loaded.hasMilestoneTriggered(player, 3));
        // Only tier 3 was set, and tier 2 is not implied by it.
        assertFalse(loaded.hasMilestoneTriggered(player, 2));
        assertEquals(1234L, loaded.getLastSpawnTime(player));
    }

    @Test
    public void worldDorikiRefreshesFromOnlinePlayersAtMostEvery1200TicksAndIsSaved() throws Exception {
        ServerWorld end = world(player("Zoro"));
        IEntityStats steve = EntityStatsCapability.get(player("Steve"));
        WorldDorikiData data = WorldDorikiData.get(end);
        data.setHighestDoriki(0);
        // Zero, then forceUpdate, recomputes at once from online players: 8000 is Steve's doriki,
        // although Steve is in another world.
        data.forceUpdate(end);
        assertEquals(8000, data.getHighestDoriki(end), 0);
        steve.setDoriki(9000);
        try {
            // Steve now has 9000, but the stored value is not refreshed yet.
            assertEquals(8000, data.getHighestDoriki(end), 0);
            // 1201 ticks of this world cross the 1200-tick refresh interval, after which 9000 is
            // seen.
            for (int i = 0; i <= 1200; i++) {
                end.tick();
            }
            assertEquals(9000, data.getHighestDoriki(end), 0);
        } finally {
            steve.setDoriki(8000);
        }
        SERVER.save();
        MinecraftServer restarted = new MinecraftServer(new File(FOLDER, "world"));
        CompoundNBT saved = WorldDorikiData.get(restarted.func_241755_D_()).func_189551_b(new CompoundNBT());
        // The data saved by the restarted server must still hold 9000 under highestDoriki.
        assertEquals(9000, saved.func_74769_h("highestDoriki"), 0);
    }

    @Test
    public void editedConfigFileChangesBehaviourOnTheNextLoad() throws Exception {
        // Takes the first registered config, the common spec added in BountyHunters.
        ModConfig config = ModLoadingContext.get().getConfigs().get(0);
        Path file = new File(FOLDER, "config/" + config.getFileName()).toPath();
        // The original bytes are kept so finally can put the file back exactly as it was.
        byte[] original = Files.readAllBytes(file);
        String toml = new String(original, StandardCharsets.UTF_8);
        try {
            Files.write(file, toml.replace("spawnChance = 25", "spawnChance = 0").getBytes(StandardCharsets.UTF_8));
            // Loading from the folder applies the edit, and 0 turns spawning off.
            config.load(file.getParent());
            assertFalse(BountyHunterSpawner.canSpawn());

            // 500 lies outside 0-100, so loading falls back to 25 and writes 25 back into the
            // file, as the next two checks show.
            Files.write(file, toml.replace("spawnChance = 25", "spawnChance = 500").getBytes(StandardCharsets.UTF_8));
            config.load(file.getParent());
            assertEquals(25, (int) BountyHuntersConfig.COMMON.spawnChance.get());
            assertTrue(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains("spawnChance = 25"));
        } finally {
            Files.write(file, original);
            config.load(file.getParent());
        }
    }
}
