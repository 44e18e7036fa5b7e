// Stand-in for Minecraft's CommandSource: who runs a command, their permission level and where replies go.
package net.minecraft.command;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final MinecraftServer server;
    private final ServerWorld level;
    @Nullable
    private final ServerPlayerEntity player;
    private final int permissionLevel;
    private final String textName;

    public CommandSource(MinecraftServer server, ServerWorld level, @Nullable ServerPlayerEntity player,
                         int permissionLevel, String textName) {
        this.server = server;
        this.level = level;
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public ServerWorld func_197023_e() {
        return level;
    }

    public MinecraftServer func_197028_i() {
        return server;
    }

    /**
     * An admin broadcast only prints one console line here, and only for a player source, where
     * Minecraft messages the other operators.
     */
    public void func_197030_a(ITextComponent message, boolean broadcastToAdmins) {
        tell(message);
        if (broadcastToAdmins && player != null) {
            System.out.println("[" + textName + ": " + message.getString() + "]");
        }
    }

    /**
     * Sends the text unstyled, where Minecraft colours failure messages red.
     */
    public void func_197021_a(ITextComponent message) {
        tell(message);
    }

    private void tell(ITextComponent message) {
        if (player != null) {
            player.func_145747_a(message, player.func_110124_au());
        } else {
            System.out.println(message.getString());
        }
    }
}
