// Stand-in for Minecraft's ServerPlayerEntity: a connected player; what it is sent is printed as "[to NAME] text".
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    private final int permissionLevel;

    public ServerPlayerEntity(ServerWorld world, String name, int permissionLevel) {
        super(world, name);
        this.permissionLevel = permissionLevel;
    }

    /**
     * Prints the text to standard output instead of sending it to the player's client.
     */
    public void func_145747_a(ITextComponent message, UUID sender) {
        System.out.println("[to " + func_200200_C_().getString() + "] " + message.getString());
    }

    public CommandSource func_195051_bN() {
        ServerWorld world = (ServerWorld) field_70170_p;
        return new CommandSource(world.func_73046_m(), world, this, permissionLevel, func_200200_C_().getString());
    }
}
