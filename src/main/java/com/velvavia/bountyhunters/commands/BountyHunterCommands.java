/*
 * Registers a `bountyhunter` command that is gated by `func_197034_c(2)` on the source and has
 * three branches. A numeric tier spawns a hunter, `reset` clears milestone records and `status`
 * prints them. Each branch takes an optional target player; without one it uses `func_197035_h()`
 * of the source. Spawning picks a point on a 20-block ring around the target and hands it to
 * `BountyHunterSpawner`. `reset` and `status` work on the per-player `BountyMilestoneData`, and
 * `status` compares it with the tier `BountyHuntersConfig` gives for the target's bounty.
 */
package com.velvavia.bountyhunters.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.velvavia.bountyhunters.config.BountyHuntersConfig;
import com.velvavia.bountyhunters.data.BountyMilestoneData;
import com.velvavia.bountyhunters.entity.BountyHunterEntity;
import com.velvavia.bountyhunters.world.BountyHunterSpawner;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class BountyHunterCommands {

    /**
     * The tier argument accepts only 1 to 6, so any other number is rejected before `spawnHunter`
     * runs. Each branch has two `executes`: one on the node itself, and one on the nested `target`
     * argument that reads the player from `EntityArgument`.
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(Commands.func_197057_a("bountyhunter")
                .requires(source -> source.func_197034_c(2))
                
                // /bountyhunter <tier> [target]
                .then(Commands.func_197056_a("tier", IntegerArgumentType.integer(1, 6))
                        .executes(context -> spawnHunter(context.getSource(), 
                                IntegerArgumentType.getInteger(context, "tier"),
                                context.getSource().func_197035_h()))
                        .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                                .executes(context -> spawnHunter(context.getSource(), 
                                        IntegerArgumentType.getInteger(context, "tier"),
                                        EntityArgument.func_197089_d(context, "target")))))
                
                // /bountyhunter reset [target]
                .then(Commands.func_197057_a("reset")
                        .executes(context -> resetMilestones(context.getSource(),
                                context.getSource().func_197035_h()))
                        .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                                .executes(context -> resetMilestones(context.getSource(),
                                        EntityArgument.func_197089_d(context, "target")))))
                
                // /bountyhunter status [target]
                .then(Commands.func_197057_a("status")
                        .executes(context -> showStatus(context.getSource(),
                                context.getSource().func_197035_h()))
                        .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                                .executes(context -> showStatus(context.getSource(),
                                        EntityArgument.func_197089_d(context, "target")))))
        );
    }

    /**
     * The world comes from the target rather than the source, so the hunter appears in the
     * target's world. The method returns 1 on success and 0 when `spawnHunterAt` yields null.
     */
    private static int spawnHunter(CommandSource source, int tier, ServerPlayerEntity target) {
        ServerWorld world = (ServerWorld) target.field_70170_p;
        BlockPos playerPos = target.func_233580_cy_();
        
        // Spawn 20 blocks away
        double angle = world.field_73012_v.nextDouble() * Math.PI * 2;
        // The int cast truncates toward zero, so the point lies on or just inside 20 blocks
        // horizontally. With angle π/4, cos·20 ≈ 14.14 becomes 14, and the same holds for sin,
        // giving about 19.8 blocks.
        int x = playerPos.func_177958_n() + (int)(Math.cos(angle) * 20);
        int z = playerPos.func_177952_p() + (int)(Math.sin(angle) * 20);
        // Y comes from the `MOTION_BLOCKING_NO_LEAVES` heightmap at the chosen column, so the
        // spawn height does not depend on the target's own Y.
        int y = world.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, x, z);
        
        BlockPos spawnPos = new BlockPos(x, y, z);
        
        BountyHunterEntity hunter = BountyHunterSpawner.spawnHunterAt(world, spawnPos, tier, target);
        
        if (hunter != null) {
            source.func_197030_a(new StringTextComponent("Spawned tier " + tier + " " + 
                    hunter.getCombatStyle() + " bounty hunter targeting " + 
                    target.func_200200_C_().getString()).func_240699_a_(TextFormatting.GREEN), true);
            return 1;
        } else {
            source.func_197021_a(new StringTextComponent("Failed to spawn bounty hunter"));
            return 0;
        }
    }

    /**
     * Only the triggered-tier set is removed; the player's last spawn time in the same data is
     * kept. The target's world plays no part, because storage is taken from the source's world.
     */
    private static int resetMilestones(CommandSource source, ServerPlayerEntity target) {
        ServerWorld world = source.func_197023_e();
        BountyMilestoneData data = BountyMilestoneData.get(world);
        
        data.resetMilestones(target.func_110124_au());
        
        source.func_197030_a(new StringTextComponent("Reset bounty milestones for " + 
                target.func_200200_C_().getString()).func_240699_a_(TextFormatting.GREEN), true);
        return 1;
    }

    /**
     * A player with no record shows Highest Triggered Tier 0. Each line is sent with false as the
     * second argument, unlike the spawn and reset messages, which pass true.
     */
    private static int showStatus(CommandSource source, ServerPlayerEntity target) {
        ServerWorld world = source.func_197023_e();
        BountyMilestoneData data = BountyMilestoneData.get(world);
        IEntityStats stats = EntityStatsCapability.get(target);
        
        long bounty = stats.getBounty();
        int currentTier = BountyHuntersConfig.getTierForBounty(bounty);
        int highestTriggered = data.getHighestTriggeredTier(target.func_110124_au());
        
        source.func_197030_a(new StringTextComponent("=== Bounty Hunter Status for " + target.func_200200_C_().getString() + " ===")
                .func_240699_a_(TextFormatting.GOLD), false);
        source.func_197030_a(new StringTextComponent("Current Bounty: " + bounty).func_240699_a_(TextFormatting.YELLOW), false);
        source.func_197030_a(new StringTextComponent("Current Tier: " + currentTier).func_240699_a_(TextFormatting.YELLOW), false);
        source.func_197030_a(new StringTextComponent("Highest Triggered Tier: " + highestTriggered).func_240699_a_(TextFormatting.YELLOW), false);
        
        StringBuilder triggered = new StringBuilder("Triggered Milestones: ");
        // The loop covers tiers 1 to 6, matching the range of the tier argument. If none are
        // recorded, the line ends right after its label.
        for (int i = 1; i <= 6; i++) {
            if (data.hasMilestoneTriggered(target.func_110124_au(), i)) {
                triggered.append(i).append(" ");
            }
        }
        source.func_197030_a(new StringTextComponent(triggered.toString()).func_240699_a_(TextFormatting.AQUA), false);
        
        return 1;
    }
}
