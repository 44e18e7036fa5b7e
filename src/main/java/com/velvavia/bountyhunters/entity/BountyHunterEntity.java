/*
 * Defines a boss-style mob whose strength, title, weapon, haki and ability goals depend on a tier
 * from 1 to 6 and on config lists. setupHunter is the entry point after spawning: it stores the
 * optional target and the tier, scales stats from the world's highest doriki, picks a combat
 * style, names and equips the hunter, then rebuilds the goal lists through func_184651_r, which
 * reads the tier and style back from the synced data entries. Tier, style and target are written
 * to NBT, and loading rebuilds the goals again, so the random picks made there, such as the devil
 * fruit roll, are made anew. A ServerBossInfo carries the hunter's name and is refreshed each
 * tick.
 */
package com.velvavia.bountyhunters.entity;

import com.velvavia.bountyhunters.config.BountyHuntersConfig;
import com.velvavia.bountyhunters.data.WorldDorikiData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * Bounty hunter mob with a tier-based title, combat style, equipment,
 * abilities, haki and an optional devil fruit.
 */
public class BountyHunterEntity extends OPEntity {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Tier and style are kept in synced data entries rather than plain fields, so func_184651_r
     * and the NBT writer read exactly what setTier and setCombatStyle stored, already clamped to
     * 1..6 and upper-cased.
     */
    private static final DataParameter<Integer> TIER = EntityDataManager.func_187226_a(BountyHunterEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<String> COMBAT_STYLE = EntityDataManager.func_187226_a(BountyHunterEntity.class, DataSerializers.field_187194_d);

    /**
     * Five textures handed to the OPEntity constructor.
     */
    private static final ResourceLocation[] HUNTER_TEXTURES = {
            MobsHelper.entityTexture("marine_captain1"),
            MobsHelper.entityTexture("marine_captain2"),
            MobsHelper.entityTexture("marine_captain3"),
            MobsHelper.entityTexture("pirate_captain1"),
            MobsHelper.entityTexture("pirate_captain2")
    };

    /**
     * Built from the display name at construction, before any custom name exists, which is why
     * setupName and func_70037_a push the name into the bar again.
     */
    private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.RED, BossInfo.Overlay.PROGRESS);

    // When set, only this player is targeted
    @Nullable
    private UUID targetPlayerUUID;

    public BountyHunterEntity(EntityType<? extends BountyHunterEntity> type, World world) {
        super(type, world, HUNTER_TEXTURES);
        this.field_70728_aV = 50;
    }

    /**
     * Registration-time attribute defaults; setupHunter later overwrites the base values of four
     * of these same attributes with tier-scaled numbers, so the values here hold only for a hunter
     * that never went through setupHunter.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 100.0)
                .func_233815_a_(Attributes.field_233821_d_, 0.35)
                .func_233815_a_(Attributes.field_233823_f_, 8.0)
                .func_233815_a_(Attributes.field_233818_a_, 50.0)
                .func_233815_a_(Attributes.field_233826_i_, 10.0)
                .func_233815_a_(Attributes.field_233827_j_, 0.0)
                .func_233815_a_(Attributes.field_233820_c_, 0.5)
                .func_233815_a_(ModAttributes.JUMP_HEIGHT.get(), 1.252203277664432)
                .func_233815_a_(ModAttributes.FALL_RESISTANCE.get(), 0.0)
                .func_233815_a_(ModAttributes.STEP_HEIGHT.get(), 0.6)
                .func_233815_a_(ModAttributes.DAMAGE_REDUCTION.get(), 0.0)
                .func_233815_a_(ModAttributes.ATTACK_RANGE.get(), 3.0)
                .func_233815_a_(ModAttributes.PUNCH_DAMAGE.get(), 1.0)
                .func_233815_a_(ModAttributes.TIME_PROGRESSION.get(), 1.0)
                .func_233815_a_(ModAttributes.TOUGHNESS.get(), 0.0)
                .func_233815_a_(ModAttributes.REGEN_RATE.get(), 1.0)
                .func_233815_a_(ModAttributes.GCD.get(), 1.0);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Defaults of tier 1 and SWORDSMAN give getTier and getCombatStyle valid values before
        // setupHunter or NBT loading sets them.
        this.field_70180_af.func_187214_a(TIER, 1);
        this.field_70180_af.func_187214_a(COMBAT_STYLE, "SWORDSMAN");
    }

    /**
     * Sets up the hunter for the given tier and optional target player.
     */
    public void setupHunter(int tier, @Nullable UUID targetPlayer) {
        // Stored first so the target predicate built at the end of setup, in func_184651_r,
        // already sees it.
        this.targetPlayerUUID = targetPlayer;
        this.setTier(tier);

        // Calculate exponential multiplier from world highest doriki
        double worldHighestDoriki = 0.0;
        // Off a ServerWorld the highest doriki stays 0.0, and every scaled getter below receives
        // that zero.
        if (this.field_70170_p instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
            WorldDorikiData dorikiData = WorldDorikiData.get(serverWorld);
            worldHighestDoriki = dorikiData.getHighestDoriki(serverWorld);
        }
        // Used only to choose and fill the log message at the end; the scaled getters take the raw
        // doriki themselves.
        double statMultiplier = BountyHuntersConfig.calculateStatMultiplier(worldHighestDoriki);

        // Scaled stats
        int hp = BountyHuntersConfig.getScaledHP(tier, worldHighestDoriki);
        double attackDamage = BountyHuntersConfig.getScaledAttackDamage(tier, worldHighestDoriki);
        double armor = BountyHuntersConfig.getScaledArmor(tier, worldHighestDoriki);
        double armorToughness = BountyHuntersConfig.getArmorToughnessForTier(tier);

        // Apply stats
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(hp);
        this.func_70606_j(hp);
        this.func_110148_a(Attributes.field_233823_f_).func_111128_a(attackDamage);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(armor);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(armorToughness);

        // Entity stats
        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setRace(ModValues.HUMAN);
        stats.setFaction(ModValues.PIRATE);

        // Combat style
        String style = pickCombatStyle(tier);
        // The stored style is what func_184651_r later reads back to choose style abilities, so it
        // has to be set before that call.
        this.setCombatStyle(style);

        // Set scaled doriki
        double scaledDoriki = BountyHuntersConfig.getScaledDoriki(tier, worldHighestDoriki);
        // The scaled doriki shares the tier and world doriki inputs with the attribute values
        // above.
        this.setDoriki(scaledDoriki);

        // Name
        this.setupName(tier);

        // Haki
        this.setupHakiData(tier);

        // Equipment
        this.setupEquipment(style);

        // AI goals
        this.func_184651_r();

        // Log the result
        if (BountyHuntersConfig.isExponentialGrowthEnabled() && statMultiplier > 1.0) {
            // The detailed line is logged only when exponential growth is on and the multiplier
            // actually exceeds 1.0; otherwise the hunter was built at plain tier values and only
            // tier and style are logged.
            LOGGER.info("Setup tier {} {} bounty hunter with exponential scaling (x{} from {} world doriki) - HP:{}, ATK:{}, ARM:{}, Doriki:{}",
                    tier, style, String.format("%.2f", statMultiplier), (int)worldHighestDoriki,
                    hp, String.format("%.1f", attackDamage), String.format("%.1f", armor), (int)scaledDoriki);
        } else {
            LOGGER.info("Setup tier {} {} bounty hunter", tier, style);
        }
    }

    /**
     * Picks one entry of the tier's style list uniformly: with three styles, nextInt(3) yields 0,
     * 1 or 2. An empty list falls back to SWORDSMAN instead of indexing into nothing.
     */
    private String pickCombatStyle(int tier) {
        List<String> availableStyles = BountyHuntersConfig.getAvailableStylesForTier(tier);
        if (availableStyles.isEmpty()) {
            LOGGER.warn("No available styles for tier {}, defaulting to SWORDSMAN", tier);
            return "SWORDSMAN";
        }
        String picked = availableStyles.get(this.field_70146_Z.nextInt(availableStyles.size()));
        LOGGER.debug("Picked combat style {} from {} available options for tier {}", picked, availableStyles.size(), tier);
        // Upper-casing lets the config list styles in any case; setCombatStyle upper-cases once
        // more, which changes nothing.
        return picked.toUpperCase();
    }

    private void setupName(int tier) {
        List<? extends String> names = BountyHuntersConfig.COMMON.hunterNames.get();
        // One configured name is picked at random for each hunter.
        String name = names.get(this.field_70146_Z.nextInt(names.size()));
        String title = getTitleForTier(tier);
        // Title and name are joined with a space, e.g. tier 3 and the name "Rex" give "Veteran
        // Hunter Rex".
        this.func_200203_b(new StringTextComponent(title + " " + name));
        this.func_174805_g(true);
        // The bar was built before this name existed, so it is updated here to show it.
        this.bossInfo.func_186739_a(this.func_145748_c_());
    }

    /**
     * Receives the raw tier from setupHunter, not the clamped one, so any value outside 1..6 falls
     * to the default and reads the same as tier 2.
     */
    private String getTitleForTier(int tier) {
        switch (tier) {
            case 1: return "Rookie Hunter";
            case 2: return "Hunter";
            case 3: return "Veteran Hunter";
            case 4: return "Elite Hunter";
            case 5: return "Master Hunter";
            case 6: return "Legendary Hunter";
            default: return "Hunter";
        }
    }

    /**
     * The checks are cumulative and each later one overwrites the earlier value: tier 4 ends at
     * busoshoku 50 with kenbunshoku untouched, tier 5 at 100 and 50, tier 6 at 150 and 100. The
     * raw tier is used, so tier 9 behaves like tier 6.
     */
    private void setupHakiData(int tier) {
        IHakiData hakiData = HakiDataCapability.get(this);

        if (tier >= 4) {
            hakiData.setBusoshokuHakiExp(50.0F);
        }
        if (tier >= 5) {
            hakiData.setBusoshokuHakiExp(100.0F);
            hakiData.setKenbunshokuHakiExp(50.0F);
        }
        if (tier >= 6) {
            hakiData.setBusoshokuHakiExp(150.0F);
            hakiData.setKenbunshokuHakiExp(100.0F);
        }
    }

    private void setupEquipment(String style) {
        List<? extends String> weaponIds = BountyHuntersConfig.getWeaponsForStyle(style);
        // With no weapons for the style the main hand is left as it was.
        if (weaponIds.isEmpty()) {
            LOGGER.debug("No weapons configured for style {}", style);
            return;
        }

        String weaponId = weaponIds.get(this.field_70146_Z.nextInt(weaponIds.size()));
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(weaponId));

        // An id that is not in the item registry only logs a warning; the hunter keeps its
        // previous main hand.
        if (item != null) {
            this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
            LOGGER.debug("Equipped {} for {} style", weaponId, style);
        } else {
            LOGGER.warn("Could not find weapon item: {}", weaponId);
        }
    }

    @Override
    protected void func_184651_r() {
        // The constructor already registered goals, so a rebuild first drops them.
        this.field_70714_bg.field_220892_d.clear();
        this.field_70715_bh.field_220892_d.clear();
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        // Ability goals go in at priority 1 further down, ahead of this melee goal at 2, and
        // always-active devil fruit goals share priority 0 with swimming.
        this.field_70714_bg.func_75776_a(2, new ImprovedMeleeAttackGoal(this, 1.2, true));
        this.field_70714_bg.func_75776_a(4, new WaterAvoidingRandomWalkingGoal(this, 0.8));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));

        // Targeting
        this.field_70715_bh.func_75776_a(1, new net.minecraft.entity.ai.goal.HurtByTargetGoal(this));
        // The predicate reads the field each time it is evaluated, so a null target lets any
        // player be chosen, while a set UUID restricts targeting to that one player, including a
        // target restored later from NBT.
        this.field_70715_bh.func_75776_a(2, new net.minecraft.entity.ai.goal.NearestAttackableTargetGoal<>(this, PlayerEntity.class, 10, true, false,
                entity -> targetPlayerUUID == null || entity.func_110124_au().equals(targetPlayerUUID)));

        // Abilities depend on tier
        int tier = getTier();
        String style = this.getCombatStyle();
        // Copied into a set for exact-string lookups; a class name must match a blocked entry
        // character for character to be skipped.
        Set<String> blockedAbilities = new HashSet<>(BountyHuntersConfig.getBlockedAbilitiesForTier(tier));

        // Abilities from the combat style
        addAbilitiesFromStyle(style, blockedAbilities);

        // Additional abilities for the tier
        addAdditionalAbilities(tier, blockedAbilities);

        // Haki from tier 4
        if (tier >= 4) {
            MobsHelper.addBusoshokuHaki(this, 100);
        }

        // Chance of a devil fruit
        tryAddDevilFruit(tier);
    }

    /**
     * Adds each non-blocked style ability as a priority 1 goal; a failing entry is logged and the
     * loop moves on, so one bad class name does not stop the rest.
     */
    private void addAbilitiesFromStyle(String style, Set<String> blockedAbilities) {
        List<? extends String> abilityClassNames = BountyHuntersConfig.getAbilitiesForStyle(style);

        for (String className : abilityClassNames) {
            if (blockedAbilities.contains(className)) {
                LOGGER.debug("Blocked style ability {} for tier {}", className, this.getTier());
                continue;
            }

            try {
                Goal goal = createGoalFromClassName(className);
                // A null goal means createGoalFromClassName already logged why, so it is skipped
                // silently here.
                if (goal != null) {
                    this.field_70714_bg.func_75776_a(1, goal);
                    LOGGER.debug("Added style ability: {}", className);
                }
            } catch (Exception e) {
                LOGGER.warn("Failed to load style ability: {} - {}", className, e.getMessage());
            }
        }
    }

    /**
     * Same flow as addAbilitiesFromStyle, but the list comes from the tier rather than the style,
     * and both lists are filtered by the same blocked set.
     */
    private void addAdditionalAbilities(int tier, Set<String> blockedAbilities) {
        List<? extends String> abilityClassNames = BountyHuntersConfig.getAdditionalAbilitiesForTier(tier);

        for (String className : abilityClassNames) {
            if (blockedAbilities.contains(className)) {
                LOGGER.debug("Blocked additional ability {} for tier {}", className, tier);
                continue;
            }

            try {
                Goal goal = createGoalFromClassName(className);
                if (goal != null) {
                    this.field_70714_bg.func_75776_a(1, goal);
                    LOGGER.debug("Added additional ability: {}", className);
                }
            } catch (Exception e) {
                LOGGER.warn("Failed to load additional ability: {} - {}", className, e.getMessage());
            }
        }
    }

    private void tryAddDevilFruit(int tier) {
        int chance = BountyHuntersConfig.getDevilFruitChanceForTier(tier);
        // The chance is a percentage: nextInt(100) gives 0..99 and the fruit is given only below
        // the chance, so 25 passes for 25 of the 100 values and 100 or more always passes. A
        // chance of zero or less returns before drawing a random number.
        if (chance <= 0 || this.field_70146_Z.nextInt(100) >= chance) {
            return;
        }

        List<? extends String> configuredFruits = BountyHuntersConfig.getDevilFruitsForTier(tier);

        // With no fruits configured for the tier, MobsHelper supplies a random fruit; otherwise
        // one configured id is picked. If either lookup returns an empty Optional, no fruit goals
        // are added.
        if (configuredFruits.isEmpty()) {
            MobsHelper.getRandomDevilFruitAbilities(this).ifPresent(abilities -> {
                addDevilFruitAbilities(abilities, "random");
            });
        } else {
            String fruitId = configuredFruits.get(this.field_70146_Z.nextInt(configuredFruits.size()));
            ResourceLocation fruitLocation = new ResourceLocation(fruitId);

            MobsHelper.getDevilFruitAbilities(this, fruitLocation).ifPresent(abilities -> {
                addDevilFruitAbilities(abilities, fruitId);
            });
        }
    }

    /**
     * Adds the devil fruit ability goals; always-active ones get the highest priority.
     */
    private void addDevilFruitAbilities(List<AbilityWrapperGoal> abilities, String fruitName) {
        IDevilFruit fruitData = DevilFruitCapability.get(this);

        for (AbilityWrapperGoal<?, ?> goal : abilities) {
            // The check is a substring test on the goal's simple class name, so any class whose
            // name contains AlwaysActive goes to priority 0.
            if (goal.getClass().getSimpleName().contains("AlwaysActive")) {
                this.field_70714_bg.func_75776_a(0, goal);
            } else {
                this.field_70714_bg.func_75776_a(1, goal);
            }
        }
        
        // The custom name set by setupName is what normally appears here; "Unknown" covers the
        // case where it is null.
        String hunterName = (this.func_200201_e() != null) ? this.func_200201_e().getString() : "Unknown";
        String assignedFruitName = fruitName;

        // Retrieve the actual assigned fruit name if capability exists
        if (fruitData != null && fruitData.getDevilFruit().isPresent()) {
             assignedFruitName = fruitData.getDevilFruit().get().toString();
        }

        LOGGER.info("Hunter {} received Devil Fruit: {} ({} abilities)",
                hunterName, assignedFruitName, abilities.size());
    }

    /**
     * util method to create a goal from a string name
     */
    @Nullable
    private Goal createGoalFromClassName(String className) {
        // Looks the class up by its full name, then tries a public constructor taking exactly
        // MobEntity, then one taking MobEntity and int with 30 passed as the int. getConstructor
        // matches exact parameter types only, so a constructor declared with a MobEntity subclass
        // is not found. A missing class, no matching constructor or any other exception, including
        // a class that is not a Goal, is logged and yields null.
        try {
            Class<?> clazz = Class.forName(className);
            // Try (MobEntity) signature first
            try {
                java.lang.reflect.Constructor<?> constructor = clazz.getConstructor(net.minecraft.entity.MobEntity.class);
                return (Goal) constructor.newInstance(this);
            } catch (NoSuchMethodException e) {
                // Try (MobEntity, int) signature
                try {
                    java.lang.reflect.Constructor<?> constructor = clazz.getConstructor(net.minecraft.entity.MobEntity.class, int.class);
                    return (Goal) constructor.newInstance(this, 30);
                } catch (NoSuchMethodException e2) {
                    LOGGER.warn("No suitable constructor for: {}", className);
                    return null;
                }
            }
        } catch (ClassNotFoundException e) {
            LOGGER.warn("Ability class not found: {}", className);
            return null;
        } catch (Exception e) {
            LOGGER.warn("Error creating goal {}: {}", className, e.getMessage());
            return null;
        }
    }

    public int getTier() {
        return this.field_70180_af.func_187225_a(TIER);
    }

    public void setTier(int tier) {
        // Clamps into 1..6, e.g. setTier(9) stores 6 and setTier(0) stores 1, so getTier always
        // returns a tier the rest of the class handles.
        this.field_70180_af.func_187227_b(TIER, Math.max(1, Math.min(6, tier)));
    }

    public String getCombatStyle() {
        return this.field_70180_af.func_187225_a(COMBAT_STYLE);
    }

    public void setCombatStyle(String style) {
        // Upper-cased so style strings from config, pickCombatStyle and NBT compare the same way.
        this.field_70180_af.func_187227_b(COMBAT_STYLE, style.toUpperCase());
    }

    @Nullable
    public UUID getTargetPlayerUUID() {
        return targetPlayerUUID;
    }

    @Override
    public void func_184178_b(ServerPlayerEntity player) {
        super.func_184178_b(player);
        // Passes the same player to the boss bar after the superclass handling; the paired
        // override below passes players to the bar's other method.
        this.bossInfo.func_186760_a(player);
    }

    @Override
    public void func_184203_c(ServerPlayerEntity player) {
        super.func_184203_c(player);
        this.bossInfo.func_186761_b(player);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Recomputed after the superclass tick on every tick, so the bar tracks changes without
        // any other hook.
        this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_74768_a("HunterTier", getTier());
        nbt.func_74778_a("CombatStyle", getCombatStyle());
        // The target is written only when one is set, so a hunter saved with no target reads back
        // with a null target and keeps attacking any player.
        if (this.targetPlayerUUID != null) {
            nbt.func_186854_a("TargetPlayer", this.targetPlayerUUID);
        }
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        // The saved tier passes through setTier's clamp, so an out-of-range stored value still
        // loads as a tier from 1 to 6.
        setTier(nbt.func_74762_e("HunterTier"));
        if (nbt.func_74764_b("CombatStyle")) {
            setCombatStyle(nbt.func_74779_i("CombatStyle"));
        }
        if (nbt.func_186855_b("TargetPlayer")) {
            this.targetPlayerUUID = nbt.func_186857_a("TargetPlayer");
        }
        // The boss bar was created before the saved custom name was read back.
        this.bossInfo.func_186739_a(this.func_145748_c_());
        // Only the goal lists are rebuilt on load, now using the restored tier, style and target;
        // stats, haki, name and equipment are not chosen again here.
        this.func_184651_r();
    }

    @Override
    public void func_70645_a(DamageSource source) {
        // Adds nothing beyond the superclass handling.
        super.func_70645_a(source);
    }
}
