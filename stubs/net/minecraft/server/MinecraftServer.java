// Stand-in for Minecraft's MinecraftServer: the overworld, nether and end, the player list and the commands.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Map<RegistryKey<World>, ServerWorld> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();

    /**
     * Loads each world's game time and entities from its folder; saved data loads when first asked for.
     */
    public MinecraftServer(File folder) throws IOException {
        for (RegistryKey<World> dimension : Arrays.asList(World.field_234918_g_, World.field_234919_h_, World.field_234920_i_)) {
            levels.put(dimension, new ServerWorld(this, dimension, new File(folder, dimension.func_240901_a_().func_110623_a())));
        }
        for (ServerWorld level : levels.values()) {
            level.load();
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.func_197054_a()));
    }

    public ServerWorld func_241755_D_() {
        return levels.get(World.field_234918_g_);
    }

    public ServerWorld func_71218_a(RegistryKey<World> dimension) {
        return levels.get(dimension);
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public Commands func_195571_aL() {
        return commands;
    }

    public CommandSource func_195573_aM() {
        return new CommandSource(this, func_241755_D_(), null, 4, "Server");
    }

    public void tick() {
        // Posts no server tick event, unlike Forge, which posts a ServerTickEvent at the start and
        // end of each server tick.
        for (ServerWorld level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, level));
        }
    }

    public void save() throws IOException {
        for (ServerWorld level : levels.values()) {
            level.save();
        }
    }
}
