// Stand-in for Minecraft's ServerBossInfo: the players a boss bar is shown to; showing and hiding are sent to the player.
package net.minecraft.world.server;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.BossInfo;

public class ServerBossInfo extends BossInfo {
    private final Set<ServerPlayerEntity> players = new LinkedHashSet<>();

    public ServerBossInfo(ITextComponent name, Color color, Overlay overlay) {
        super(name, color, overlay);
    }

    public void func_186760_a(ServerPlayerEntity player) {
        if (players.add(player)) {
            // Sends a chat message, unlike Minecraft, which sends a boss bar packet to the player.
            player.func_145747_a(new StringTextComponent("boss bar shown: " + field_186749_b.getString()), player.func_110124_au());
        }
    }

    public void func_186761_b(ServerPlayerEntity player) {
        if (players.remove(player)) {
            player.func_145747_a(new StringTextComponent("boss bar hidden: " + field_186749_b.getString()), player.func_110124_au());
        }
    }

    public Collection<ServerPlayerEntity> func_186757_c() {
        return Collections.unmodifiableSet(players);
    }
}
