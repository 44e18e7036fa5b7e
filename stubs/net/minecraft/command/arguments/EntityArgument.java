// Stand-in for Minecraft's EntityArgument: a player given by name, looked up among the players online.
package net.minecraft.command.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntityArgument implements ArgumentType<String> {

    public static EntityArgument func_197096_c() {
        return new EntityArgument();
    }

    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        ServerPlayerEntity player = context.getSource().func_197028_i().func_184103_al()
                .func_152612_a(context.getArgument(name, String.class));
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }

    @Override
    public String parse(String token) {
        return token;
    }
}
