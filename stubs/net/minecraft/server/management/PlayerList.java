// Stand-in for Minecraft's PlayerList: the players online, placed at their world's spawn when they join.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class PlayerList {
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public void placeNewPlayer(ServerPlayerEntity player) {
        // Uses a fixed spot, unlike Minecraft, which uses the player's saved position or the world
        // spawn.
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        players.add(player);
        ((ServerWorld) player.field_70170_p).addNewPlayer(player);
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    @Nullable
    public ServerPlayerEntity func_152612_a(String name) {
        for (ServerPlayerEntity player : players) {
            if (player.func_200200_C_().getString().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
