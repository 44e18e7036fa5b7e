/*
 * Defines the mod's common Forge configuration for bounty hunters and exposes static accessors
 * over it. A static initializer passes a ForgeConfigSpec.Builder into the Common constructor. That
 * constructor walks a fixed push/pop nesting to define combat styles, six tiers, spawn rules,
 * doriki-based scaling and a name list, using CombatStyleConfig and TierConfig for the repeated
 * sections. The built spec and the value handles sit in static fields that every accessor reads.
 * Accessors map a tier number or style name to its section, and the scaled-stat methods multiply a
 * tier's base value by a factor computed from the world's highest doriki; Forge only allows these
 * values to be read after it has loaded the spec.
 */
package com.velvavia.bountyhunters.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.common.ForgeConfigSpec.LongValue;
import net.minecraftforge.fml.ModList;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds only static state and static methods, so every caller reads the same single set of config
 * handles.
 */
public class BountyHuntersConfig {
    /**
     * The spec Forge uses to validate, correct and write the file; it and COMMON come from the
     * same builder pass, so each handle in COMMON belongs to this spec.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;
    /**
     * Checked against the loaded mod list by isFightingStylesLoaded to decide whether a style
     * flagged requiresFightingStyles may be offered.
     */
    public static final String FIGHTING_STYLES_MOD_ID = "fightingstyles";

    static {
        // configure calls Common's constructor with the builder, which defines every entry, then
        // builds the spec and returns both as a pair: the handles on the left, the spec on the
        // right.
        Pair<Common, ForgeConfigSpec> common = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = common.getRight();
        COMMON = common.getLeft();
    }

    public static boolean isFightingStylesLoaded() {
        // Queries Forge's mod list on each call instead of caching, so the answer reflects the
        // list at the moment of the call.
        return ModList.get().isLoaded(FIGHTING_STYLES_MOD_ID);
    }

    /**
     * One combat-style section: configurable weapon registry names and ability class names, plus
     * two fixed fields that are set in code and never written to the file.
     */
    public static class CombatStyleConfig {
        public final ConfigValue<List<? extends String>> weapons;
        public final ConfigValue<List<? extends String>> abilities;
        /**
         * Holds the camel-case section id such as blackLeg, not the upper-case key such as
         * BLACK_LEG that getStyleConfig and the tier allowedStyles lists use.
         */
        public final String styleName;
        /**
         * Not read from the file; among the five shown instances only dialMasterStyle passes true,
         * and isStyleAvailable reads this flag together with isFightingStylesLoaded.
         */
        public final boolean requiresFightingStyles;

        CombatStyleConfig(ForgeConfigSpec.Builder builder, String id, String displayName, List<String> defaultWeapons, List<String> defaultAbilities, boolean requiresFightingStyles) {
            this.styleName = id;
            this.requiresFightingStyles = requiresFightingStyles;
            // Opens a section named by id, so entries land at paths like
            // bountyhunters.combatStyles.sniper.weapons; the pop at the end of the constructor
            // must stay, or every later section would nest inside this one.
            builder.comment(displayName + " Combat Style" + (requiresFightingStyles ? " [REQUIRES: Fighting Styles mod]" : "")).push(id);
            
            // The validator only checks that each entry is a String; registry names are not
            // checked against real items here.
            weapons = builder
                .comment("Weapons for " + displayName + " (registry names like modid:item_name)")
                .defineList("weapons", defaultWeapons, obj -> obj instanceof String);
                
            // Stored as class-name strings; whether a name resolves to an existing class is not
            // checked in this file.
            abilities = builder
                .comment("Abilities for " + displayName + " (full WrapperGoal class names)")
                .defineList("abilities", defaultAbilities, obj -> obj instanceof String);
            builder.pop();
        }
    }

    /**
     * One tier section holding base stats, style and ability lists and devil fruit settings, read
     * through getTierConfig by tier number.
     */
    public static class TierConfig {
        public final LongValue bountyThreshold;
        public final IntValue health;
        public final DoubleValue attackDamage;
        public final DoubleValue armor;
        public final DoubleValue armorToughness;
        public final ConfigValue<List<? extends String>> allowedStyles;
        public final ConfigValue<List<? extends String>> additionalAbilities;
        public final ConfigValue<List<? extends String>> blockedAbilities;
        public final IntValue devilFruitChance;
        public final ConfigValue<List<? extends String>> devilFruits;

        TierConfig(ForgeConfigSpec.Builder builder, int tier, String description,
                   long defaultBounty, int defaultHP, double defaultAttack, double defaultArmor,
                   double defaultToughness, List<String> defaultStyles, List<String> defaultAdditionalAbilities,
                   List<String> defaultBlockedAbilities, int defaultFruitChance, List<String> defaultFruits) {
            // The section key is tier plus the number, e.g. tier3, giving paths such as
            // bountyhunters.tiers.tier3.health.
            builder.comment("Tier " + tier + " - " + description).push("tier" + tier);
            
            // The lower bound of 1000 keeps every threshold positive; getTierForBounty compares
            // bounties against these six values from tier 6 downward.
            bountyThreshold = builder
                .comment("Bounty threshold to trigger Tier " + tier)
                .defineInRange("bountyThreshold", defaultBounty, 1000L, Long.MAX_VALUE);

            // Integer health between 20 and 500; getScaledHP may return more than 500 because the
            // multiplier is applied after reading.
            health = builder
                .comment("Health points")
                .defineInRange("health", defaultHP, 20, 500);

            attackDamage = builder
                .comment("Attack damage")
                .defineInRange("attackDamage", defaultAttack, 1.0D, 50.0D);

            armor = builder
                .comment("Armor points")
                .defineInRange("armor", defaultArmor, 0.0D, 30.0D);

            // Read unscaled by getArmorToughnessForTier; none of the scaled-stat methods below
            // touch toughness.
            armorToughness = builder
                .comment("Armor toughness")
                .defineInRange("armorToughness", defaultToughness, 0.0D, 20.0D);

            // Entries are not checked against the five keys; an unknown key reaching
            // getStyleConfig falls back to the swordsman section and is then reported as
            // available.
            allowedStyles = builder
                .comment("Combat styles allowed for this tier.",
                         "Valid: SWORDSMAN, SNIPER, BRAWLER, BLACK_LEG, DIAL_MASTER",
                         "Note: DIAL_MASTER is auto-removed if Fighting Styles mod is not installed.")
                .defineList("allowedStyles", defaultStyles, obj -> obj instanceof String);

            additionalAbilities = builder
                .comment("Additional abilities (Rokushiki, Haki, etc)")
                .defineList("additionalAbilities", defaultAdditionalAbilities, obj -> obj instanceof String);

            // Only stored and returned by getBlockedAbilitiesForTier; no filtering against it
            // happens in this file.
            blockedAbilities = builder
                .comment("Blocked abilities (will be skipped)")
                .defineList("blockedAbilities", defaultBlockedAbilities, obj -> obj instanceof String);

            // A whole-number percentage from 0 to 100; 0 turns the chance off for that tier.
            devilFruitChance = builder
                .comment("Chance (0-100) for Devil Fruit")
                .defineInRange("devilFruitChance", defaultFruitChance, 0, 100);

            devilFruits = builder
                .comment("Devil Fruits (empty = random from MMNM)")
                .defineList("devilFruits", defaultFruits, obj -> obj instanceof String);

            builder.pop();
        }
    }

    /**
     * Built once by the static initializer; its constructor order decides the layout of the
     * generated file and every push in it is matched by a pop.
     */
    public static class Common {
        public final CombatStyleConfig swordsmanStyle;
        public final CombatStyleConfig sniperStyle;
        public final CombatStyleConfig brawlerStyle;
        public final CombatStyleConfig blackLegStyle;
        public final CombatStyleConfig dialMasterStyle;

        public final TierConfig tier1;
        public final TierConfig tier2;
        public final TierConfig tier3;
        public final TierConfig tier4;
        public final TierConfig tier5;
        public final TierConfig tier6;

        public final IntValue spawnChance;
        public final IntValue timeBetweenSpawns;
        public final LongValue minimumBountyForSpawn;
        public final IntValue minSpawnDistance;
        public final IntValue maxSpawnDistance;
        public final BooleanValue allowNetherSpawn;
        public final BooleanValue allowEndSpawn;
        public final BooleanValue allowModdedDimensionSpawn;
        
        public final BooleanValue enableExponentialGrowth;
        public final DoubleValue exponentialGrowthBase;
        public final DoubleValue exponentialGrowthRate;
        public final DoubleValue minDorikiForScaling;
        public final DoubleValue maxStatMultiplier;
        public final BooleanValue scaleHealth;
        public final BooleanValue scaleAttack;
        public final BooleanValue scaleArmor;
        public final BooleanValue scaleDoriki;

        public final ConfigValue<List<? extends String>> hunterNames;

        Common(ForgeConfigSpec.Builder builder) {
            // Attached before the first push, so this text heads the file as a guide to the
            // ability class names accepted by the lists below.
            builder.comment(
                "===================================================================================",
                "                         BOUNTY HUNTERS CONFIGURATION",
                "===================================================================================",
                "",
                "HOW TO ADD CUSTOM ABILITIES:",
                "  Abilities use full Java class names (WrapperGoal classes).",
                "  Format: package.path.to.AbilityNameWrapperGoal",
                "",
                "IMPORTANT RULES:",
                "  1. Class names are CASE-SENSITIVE and use PascalCase",
                "  2. Do NOT use underscores (wrong: extra_hachis, correct: ExtraHachis)",
                "  3. Use the full package path",
                "",
                "===================================================================================",
                "                      AVAILABLE ABILITIES LIST",
                "===================================================================================",
                "",
                "SWORDSMAN (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.*):",
                "  HiryuKaenWrapperGoal, ShiShishiSonsonWrapperGoal, YakkodoriWrapperGoal,",
                "  OTatsumakiWrapperGoal, SanbyakurokujuPoundHoWrapperGoal",
                "",
                "SNIPER (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.*):",
                "  KaenBoshiWrapperGoal, TetsuBoshiWrapperGoal, RenpatsuNamariBoshiWrapperGoal,",
                "  SakuretsuSabotenBoshiWrapperGoal, KemuriBoshiWrapperGoal, NemuriBoshiWrapperGoal,",
                "  TokuyoAburaBoshiWrapperGoal",
                "",
                "BRAWLER (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.*):",
                "  ChargedPunchWrapperGoal, HakaiHoWrapperGoal, SuplexWrapperGoal,",
                "  GenkotsuMeteorWrapperGoal, SpinningBrawlWrapperGoal, JishinHoWrapperGoal,",
                "  TackleWrapperGoal, PunchRushWrapperGoal, DamageAbsorptionWrapperGoal",
                "",
                "BLACK LEG (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg.*):",
                "  ExtraHachisWrapperGoal, PartyTableKickCourseWrapperGoal,",
                "  AntiMannerKickCourseWrapperGoal, ConcasseWrapperGoal",
                "",
                "ROKUSHIKI (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.*):",
                "  SoruWrapperGoal, GeppoWrapperGoal, TekkaiWrapperGoal,",
                "  ShiganWrapperGoal, RankyakuWrapperGoal, KamieWrapperGoal",
                "",
                "HAKI (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.*):",
                "  BusoshokuHakiHardeningWrapperGoal, BusoshokuHakiEmissionWrapperGoal,",
                "  BusoshokuHakiFullbodyHardeningWrapperGoal, BusoshokuHakiInternalDestructionWrapperGoal,",
                "  BusoshokuHakiImbuingWrapperGoal, KenbunshokuHakiFutureSightWrapperGoal,",
                "  HaoshokuHakiInfusionWrapperGoal",
                "",
                "FISHMAN KARATE (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman.*):",
                "  KachiageHaisokuWrapperGoal, KarakusagawaraSeikenWrapperGoal, MizuOsuWrapperGoal,",
                "  MizuShuryudanWrapperGoal, MizuTaihoWrapperGoal, MurasameWrapperGoal,",
                "  SamehadaShoteiWrapperGoal, SharkOnToothWrapperGoal, UchimizuWrapperGoal",
                "",
                "ELECTRO (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.electro.*):",
                "  EleclawWrapperGoal, ElectricalLunaWrapperGoal, ElectricalMissileWrapperGoal,",
                "  ElectricalTempestaWrapperGoal",
                "",
                "CYBORG (xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.cyborg.*):",
                "  RadicalBeamWrapperGoal",
                "",
                "=== FIGHTING STYLES MOD (Requires 'fightingstyles' mod installed) ===",
                "",
                "DIAL MASTER (coms.fightingstyles.entities.mobs.goals.abilities.dial.*):",
                "  NOTE: DIAL_MASTER style ONLY works if Fighting Styles mod is installed!",
                "  AxeSlashWrapperGoal, FlashDialBlastWrapperGoal, ImpactFistWrapperGoal,",
                "  FlameWaveWrapperGoal, EisenShieldWrapperGoal",
                "===================================================================================");

            // Root section; every entry sits under bountyhunters, and the final pop at the end of
            // this constructor closes it.
            builder.push("bountyhunters");

            // Groups the five style sections under combatStyles; the pop after dialMasterStyle
            // closes it before the tiers are defined.
            builder.comment("Combat Style Definitions", 
                           "NOTE: DIAL_MASTER requires Fighting Styles mod to be installed.")
                .push("combatStyles");

            // Swordsman is also the fallback returned by getStyleConfig for any unknown style
            // name, so its lists are used whenever a name does not match.
            swordsmanStyle = new CombatStyleConfig(builder, "swordsman", "Swordsman",
                Arrays.asList(
                    "mineminenomi:katana",
                    "mineminenomi:cutlass",
                    "mineminenomi:kiribachi",
                    "mineminenomi:shigure",
                    "mineminenomi:yubashiri",
                    "mineminenomi:sandai_kitetsu",
                    "mineminenomi:wado_ichimonji",
                    "minecraft:iron_sword",
                    "minecraft:diamond_sword"
                ),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.HiryuKaenWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.ShiShishiSonsonWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.YakkodoriWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.OTatsumakiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.SanbyakurokujuPoundHoWrapperGoal"
                ),
                false
            );

            sniperStyle = new CombatStyleConfig(builder, "sniper", "Sniper",
                Arrays.asList(
                    "mineminenomi:flintlock",
                    "mineminenomi:walker",
                    "mineminenomi:rifle"
                ),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.KaenBoshiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.TetsuBoshiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.RenpatsuNamariBoshiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.SakuretsuSabotenBoshiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.KemuriBoshiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.NemuriBoshiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.TokuyoAburaBoshiWrapperGoal"
                ),
                false
            );

            // Brawler starts with an empty weapon list, so getWeaponsForStyle returns an empty
            // list for it unless the file adds entries.
            brawlerStyle = new CombatStyleConfig(builder, "brawler", "Brawler",
                Collections.emptyList(),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.ChargedPunchWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.GenkotsuMeteorWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SpinningBrawlWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.JishinHoWrapperGoal"
                ),
                false
            );

            // The id blackLeg is only the section name; lookups by style name go through the key
            // BLACK_LEG in getStyleConfig.
            blackLegStyle = new CombatStyleConfig(builder, "blackLeg", "Black Leg",
                Collections.emptyList(),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg.ExtraHachisWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg.PartyTableKickCourseWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg.AntiMannerKickCourseWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg.ConcasseWrapperGoal"
                ),
                false
            );

            // The only style defined with requiresFightingStyles true; its abilities point to a
            // package outside the mineminenomi tree, which is why availability is gated on the
            // mod.
            dialMasterStyle = new CombatStyleConfig(builder, "dialMaster", "Dial Master (Requires Fighting Styles mod)",
                Arrays.asList(
                    "mineminenomi:axe_dial",
                    "mineminenomi:flash_dial",
                    "mineminenomi:impact_dial",
                    "mineminenomi:reject_dial",
                    "mineminenomi:breath_dial",
                    "mineminenomi:flame_dial",
                    "mineminenomi:milky_dial"
                ),
                Arrays.asList(
                    "coms.fightingstyles.entities.mobs.goals.abilities.dial.AxeSlashWrapperGoal",
                    "coms.fightingstyles.entities.mobs.goals.abilities.dial.FlashDialBlastWrapperGoal",
                    "coms.fightingstyles.entities.mobs.goals.abilities.dial.ImpactFistWrapperGoal",
                    "coms.fightingstyles.entities.mobs.goals.abilities.dial.FlameWaveWrapperGoal",
                    "coms.fightingstyles.entities.mobs.goals.abilities.dial.EisenShieldWrapperGoal"
                ),
                true
            );

            // Closes combatStyles so the tiers section becomes a sibling under bountyhunters.
            builder.pop();

            builder.comment("Tier Definitions - Stats, styles, and abilities per tier")
                .push("tiers");

            // Default thresholds rise from 10000 for tier 1 to 200000 for tier 6 in steps matching
            // the order getTierForBounty checks them, and the tier 1 threshold equals the default
            // minimumBountyForSpawn.
            tier1 = new TierConfig(builder, 1, "Rookie Hunters", 10000L, 50, 6.0D, 4.0D, 0.0D,
                Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER"),
                Collections.emptyList(),
                Collections.emptyList(),
                0, Collections.emptyList()
            );

            // DIAL_MASTER is listed from tier 2 on; getAvailableStylesForTier removes it at read
            // time when the fightingstyles mod is absent, while getAllowedStylesForTier returns it
            // unchanged.
            tier2 = new TierConfig(builder, 2, "Hunters with Soru", 25000L, 60, 7.0D, 6.0D, 0.0D,
                Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER", "BLACK_LEG", "DIAL_MASTER"),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal"
                ),
                Collections.emptyList(),
                0, Collections.emptyList()
            );

            tier3 = new TierConfig(builder, 3, "Veteran Hunters with Geppo", 50000L, 75, 8.0D, 8.0D, 2.0D,
                Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER", "BLACK_LEG", "DIAL_MASTER"),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal"
                ),
                Collections.emptyList(),
                0, Collections.emptyList()
            );

            tier4 = new TierConfig(builder, 4, "Elite Hunters with Full Rokushiki + Basic Haki", 100000L, 85, 10.0D, 10.0D, 4.0D,
                Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER", "BLACK_LEG", "DIAL_MASTER"),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.TekkaiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.ShiganWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal"
                ),
                Collections.emptyList(),
                0, Collections.emptyList()
            );

            // Tier 5 is the first default tier with a nonzero devil fruit chance (25), and tier 6
            // raises it to 50.
            tier5 = new TierConfig(builder, 5, "Master Hunters with Advanced Haki", 150000L, 95, 12.0D, 12.0D, 6.0D,
                Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER", "BLACK_LEG", "DIAL_MASTER"),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.TekkaiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.ShiganWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal"
                ),
                Collections.emptyList(),
                25, Collections.emptyList()
            );

            tier6 = new TierConfig(builder, 6, "Legendary Hunters with Full Haki Suite", 200000L, 120, 15.0D, 14.0D, 8.0D,
                Arrays.asList("SWORDSMAN", "SNIPER", "BRAWLER", "BLACK_LEG", "DIAL_MASTER"),
                Arrays.asList(
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.TekkaiWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.ShiganWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal",
                    "xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal"
                ),
                Collections.emptyList(),
                50, Collections.emptyList()
            );

            // Closes tiers before the spawn section is opened.
            builder.pop();

            builder.comment("Spawn Settings").push("spawn");
            
            // 0 makes canSpawnHunters return false; the range keeps the value a percentage.
            spawnChance = builder
                .comment("Chance (0-100) for a bounty hunter to spawn each cycle. 0 = disabled.")
                .defineInRange("spawnChance", 25, 0, 100);

            // Measured in minutes and kept between 1 and 60 by the range.
            timeBetweenSpawns = builder
                .comment("Time in MINUTES between spawn attempts.")
                .defineInRange("timeBetweenSpawns", 5, 1, 60);

            minimumBountyForSpawn = builder
                .comment("Minimum bounty required for hunters to spawn.")
                .defineInRange("minimumBountyForSpawn", 10000L, 0L, Long.MAX_VALUE);

            // The file key is spawnDistance rather than minSpawnDistance, so an edited file must
            // use that key for the minimum.
            minSpawnDistance = builder
                .comment("Minimum spawn distance from player (blocks)")
                .defineInRange("spawnDistance", 20, 10, 100);

            // The two distance ranges are defined independently, 10 to 100 for the minimum and 20
            // to 150 for the maximum.
            maxSpawnDistance = builder
                .comment("Maximum spawn distance from player (blocks)")
                .defineInRange("maxSpawnDistance", 40, 20, 150);

            allowNetherSpawn = builder
                .comment("Allow bounty hunters to spawn in the Nether")
                .define("allowNetherSpawn", true);

            allowEndSpawn = builder
                .comment("Allow bounty hunters to spawn in the End")
                .define("allowEndSpawn", true);

            allowModdedDimensionSpawn = builder
                .comment("Allow bounty hunters to spawn in modded dimensions")
                .define("allowModdedDimensionSpawn", true);

            builder.pop();

            // The formula text describes calculateStatMultiplier, which also returns 1.0 below
            // minDorikiForScaling and clamps the result to maxStatMultiplier.
            builder.comment("Exponential Growth Settings",
                           "When enabled, bounty hunters will scale their stats based on the highest doriki in the world.",
                           "This works similar to how Vice Admirals and Notorious Pirates scale in Mine Mine No Mi.",
                           "",
                           "Formula: finalStat = baseStat * (1 + (worldDoriki / minDorikiForScaling) ^ growthRate * growthBase)",
                           "Example with defaults: If world highest doriki is 10000 and minDoriki is 5000:",
                           "  multiplier = 1 + (10000/5000)^0.5 * 0.1 = 1 + 1.414 * 0.1 = 1.14 (14% boost)")
                .push("exponentialGrowth");

            enableExponentialGrowth = builder
                .comment("Enable exponential growth based on world's highest doriki.",
                        "When enabled, bounty hunters will become stronger as players progress.")
                .define("enableExponentialGrowth", true);

            // Multiplies the powered ratio in calculateStatMultiplier; with a ratio of 1 at the
            // threshold the multiplier is 1 plus this value, 1.1 by default.
            exponentialGrowthBase = builder
                .comment("Base multiplier for exponential growth.",
                        "Higher values = more aggressive scaling.",
                        "0.1 = 10% boost per unit of scaled doriki")
                .defineInRange("exponentialGrowthBase", 0.1D, 0.01D, 1.0D);

            // Exponent applied to worldDoriki divided by minDorikiForScaling; 0.5 turns a ratio of
            // 4 into 2.
            exponentialGrowthRate = builder
                .comment("Exponent for the growth curve.",
                        "0.5 = square root (slower scaling at high doriki)",
                        "1.0 = linear scaling",
                        "2.0 = quadratic (very aggressive scaling)")
                .defineInRange("exponentialGrowthRate", 0.5D, 0.1D, 2.0D);

            // The lower bound of 1000 keeps the divisor in calculateStatMultiplier well above
            // zero.
            minDorikiForScaling = builder
                .comment("Minimum world doriki before scaling kicks in.",
                        "Below this value, hunters use base stats only.")
                .defineInRange("minDorikiForScaling", 5000.0D, 1000.0D, 100000.0D);

            // calculateStatMultiplier returns at most this value; the default is 3.0 and the range
            // 1.5 to 10.0.
            maxStatMultiplier = builder
                .comment("Maximum stat multiplier cap.",
                        "Prevents hunters from becoming too powerful.",
                        "2.0 = stats can at most double")
                .defineInRange("maxStatMultiplier", 3.0D, 1.5D, 10.0D);

            // Each of these four flags lets one stat skip the multiplier independently; a false
            // flag returns the unscaled base value.
            scaleHealth = builder
                .comment("Apply exponential scaling to health")
                .define("scaleHealth", true);

            scaleAttack = builder
                .comment("Apply exponential scaling to attack damage")
                .define("scaleAttack", true);

            scaleArmor = builder
                .comment("Apply exponential scaling to armor")
                .define("scaleArmor", true);

            scaleDoriki = builder
                .comment("Apply exponential scaling to hunter's doriki")
                .define("scaleDoriki", true);

            builder.pop();

            // Names section; the next pop closes it and the last pop closes the root bountyhunters
            // section.
            builder.comment("Hunter Names").push("names");
            // Only a pool of candidate names; the validator checks each entry is a String, and
            // picking a name happens outside this file.
            hunterNames = builder
                .comment("List of possible names for bounty hunters")
                .defineList("hunterNames", Arrays.asList(
                    "Hawk", "Viper", "Shadow", "Blade", "Storm", "Fang",
                    "Ghost", "Reaper", "Wolf", "Raven", "Cobra", "Phantom",
                    "Striker", "Hunter", "Tracker", "Bounty", "Stalker",
                    "Predator", "Seeker", "Warden", "Razor", "Talon",
                    "Crimson", "Onyx", "Steel", "Iron", "Silver", "Gold", "Bronze"
                ), obj -> obj instanceof String);
            builder.pop();

            builder.pop();
        }
    }

    /**
     * Maps a tier number to its section; any value outside 1 to 6, including the 0 that
     * getTierForBounty returns for too-small bounties, yields tier 1 rather than null.
     */
    public static TierConfig getTierConfig(int tier) {
        switch (tier) {
            case 1: return COMMON.tier1;
            case 2: return COMMON.tier2;
            case 3: return COMMON.tier3;
            case 4: return COMMON.tier4;
            case 5: return COMMON.tier5;
            case 6: return COMMON.tier6;
            default: return COMMON.tier1;
        }
    }

    /**
     * Upper-cases the argument, so swordsman and Swordsman both match; a null name throws from
     * toUpperCase.
     */
    public static CombatStyleConfig getStyleConfig(String styleName) {
        switch (styleName.toUpperCase()) {
            case "SWORDSMAN": return COMMON.swordsmanStyle;
            case "SNIPER": return COMMON.sniperStyle;
            case "BRAWLER": return COMMON.brawlerStyle;
            case "BLACK_LEG": return COMMON.blackLegStyle;
            case "DIAL_MASTER": return COMMON.dialMasterStyle;
            // Any unmatched name returns swordsman, e.g. blackLeg becomes BLACKLEG, which does not
            // equal BLACK_LEG, and falls here.
            default: return COMMON.swordsmanStyle;
        }
    }

    /**
     * True unless the resolved section requires the fightingstyles mod and that mod is not loaded;
     * because of the swordsman fallback, unknown names resolve to true.
     */
    public static boolean isStyleAvailable(String styleName) {
        CombatStyleConfig config = getStyleConfig(styleName);
        if (config.requiresFightingStyles && !isFightingStylesLoaded()) {
            return false;
        }
        return true;
    }

    /**
     * DIAL_MASTER is dropped when the fightingstyles mod is absent, so the list can come back
     * empty, for example when a tier allows only DIAL_MASTER. Callers must handle an empty list.
     */
    public static List<String> getAvailableStylesForTier(int tier) {
        return getTierConfig(tier).allowedStyles.get().stream()
            .filter(BountyHuntersConfig::isStyleAvailable)
            .collect(Collectors.toList());
    }

    public static int getHPForTier(int tier) {
        return getTierConfig(tier).health.get();
    }

    public static double getAttackDamageForTier(int tier) {
        return getTierConfig(tier).attackDamage.get();
    }

    public static double getArmorForTier(int tier) {
        return getTierConfig(tier).armor.get();
    }

    public static double getArmorToughnessForTier(int tier) {
        return getTierConfig(tier).armorToughness.get();
    }

    public static long getBountyForTier(int tier) {
        return getTierConfig(tier).bountyThreshold.get();
    }

    /**
     * Returns the raw configured list, DIAL_MASTER included even when the mod is absent; use
     * getAvailableStylesForTier for the filtered view.
     */
    public static List<? extends String> getAllowedStylesForTier(int tier) {
        return getTierConfig(tier).allowedStyles.get();
    }

    public static List<? extends String> getAdditionalAbilitiesForTier(int tier) {
        return getTierConfig(tier).additionalAbilities.get();
    }

    public static List<? extends String> getBlockedAbilitiesForTier(int tier) {
        return getTierConfig(tier).blockedAbilities.get();
    }

    public static List<? extends String> getWeaponsForStyle(String styleName) {
        return getStyleConfig(styleName).weapons.get();
    }

    public static List<? extends String> getAbilitiesForStyle(String styleName) {
        return getStyleConfig(styleName).abilities.get();
    }

    public static int getDevilFruitChanceForTier(int tier) {
        return getTierConfig(tier).devilFruitChance.get();
    }

    public static List<? extends String> getDevilFruitsForTier(int tier) {
        return getTierConfig(tier).devilFruits.get();
    }

    /**
     * Checks thresholds from tier 6 downward and returns the first tier whose threshold the bounty
     * meets or exceeds; with defaults, 60000 fails 200000, 150000 and 100000 and meets 50000,
     * giving tier 3.
     */
    public static int getTierForBounty(long bounty) {
        if (bounty >= COMMON.tier6.bountyThreshold.get()) return 6;
        if (bounty >= COMMON.tier5.bountyThreshold.get()) return 5;
        if (bounty >= COMMON.tier4.bountyThreshold.get()) return 4;
        if (bounty >= COMMON.tier3.bountyThreshold.get()) return 3;
        if (bounty >= COMMON.tier2.bountyThreshold.get()) return 2;
        if (bounty >= COMMON.tier1.bountyThreshold.get()) return 1;
        // Below the tier 1 threshold (10000 by default) the result is 0, which getTierConfig would
        // treat as tier 1.
        return 0;
    }

    public static int getSpawnChance() {
        return COMMON.spawnChance.get();
    }

    public static int getTimeBetweenSpawns() {
        return COMMON.timeBetweenSpawns.get();
    }

    /**
     * With the shown ranges, a spawn chance of 0 is what turns spawning off here.
     */
    public static boolean canSpawnHunters() {
        return getSpawnChance() > 0 && getTimeBetweenSpawns() > 0;
    }

    public static boolean isExponentialGrowthEnabled() {
        return COMMON.enableExponentialGrowth.get();
    }

    /**
     * Returns 1.0 when growth is disabled or the world's highest doriki is below the threshold;
     * otherwise 1 + (doriki / minDoriki) ^ rate * base, clamped to the configured cap.
     */
    public static double calculateStatMultiplier(double worldHighestDoriki) {
        if (!isExponentialGrowthEnabled()) {
            return 1.0;
        }
        
        double minDoriki = COMMON.minDorikiForScaling.get();
        // At exactly the threshold the multiplier jumps from 1.0 to 1 + base, e.g. from 1.0 to 1.1
        // with defaults, because the ratio is then 1.
        if (worldHighestDoriki < minDoriki) {
            return 1.0;
        }
        
        double growthBase = COMMON.exponentialGrowthBase.get();
        double growthRate = COMMON.exponentialGrowthRate.get();
        double maxMultiplier = COMMON.maxStatMultiplier.get();
        
        // With defaults and 20000 doriki: 20000 / 5000 = 4, 4 ^ 0.5 = 2, 2 * 0.1 = 0.2, giving a
        // multiplier of 1.2.
        double scaledDoriki = worldHighestDoriki / minDoriki;
        double growthFactor = Math.pow(scaledDoriki, growthRate) * growthBase;
        double multiplier = 1.0 + growthFactor;
        
        // With the default rate 0.5 and base 0.1, the cap of 3.0 is reached once the doriki ratio
        // hits 400, i.e. 2,000,000 doriki.
        return Math.min(multiplier, maxMultiplier);
    }

    /**
     * Scales tier health by the doriki multiplier unless scaleHealth is off; the result is not
     * limited to the 20 to 500 config range.
     */
    public static int getScaledHP(int tier, double worldHighestDoriki) {
        int baseHP = getHPForTier(tier);
        
        if (!COMMON.scaleHealth.get()) {
            return baseHP;
        }
        
        double multiplier = calculateStatMultiplier(worldHighestDoriki);
        // Rounds to the nearest whole point: tier 3's 75 HP at multiplier 1.14 gives 85.5, which
        // rounds to 86.
        return (int) Math.round(baseHP * multiplier);
    }

    /**
     * Attack damage is returned unrounded and has no cap beyond the one already applied to the
     * multiplier.
     */
    public static double getScaledAttackDamage(int tier, double worldHighestDoriki) {
        double baseAttack = getAttackDamageForTier(tier);
        
        if (!COMMON.scaleAttack.get()) {
            return baseAttack;
        }
        
        double multiplier = calculateStatMultiplier(worldHighestDoriki);
        return baseAttack * multiplier;
    }

    /**
     * Scales tier armor, then clamps to 30, the same upper bound as the armor config range.
     */
    public static double getScaledArmor(int tier, double worldHighestDoriki) {
        double baseArmor = getArmorForTier(tier);
        
        if (!COMMON.scaleArmor.get()) {
            return baseArmor;
        }
        
        double multiplier = calculateStatMultiplier(worldHighestDoriki);
        double scaledArmor = baseArmor * multiplier;
        
        // Tier 6 with 14 armor at the default cap of 3.0 gives 42, which is clamped to 30.
        return Math.min(scaledArmor, 30.0);
    }

    /**
     * The base doriki comes from a formula in code, not from the config: 1000 + tier * 1500, so
     * tier 1 gives 2500 and tier 6 gives 10000.
     */
    public static double getScaledDoriki(int tier, double worldHighestDoriki) {
        // The tier is used as given, not through getTierConfig, so an out-of-range tier such as 0
        // yields 1000 instead of tier 1's value.
        double baseDoriki = 1000 + (tier * 1500);
        
        if (!COMMON.scaleDoriki.get()) {
            return baseDoriki;
        }
        
        double multiplier = calculateStatMultiplier(worldHighestDoriki);
        return baseDoriki * multiplier;
    }
}
