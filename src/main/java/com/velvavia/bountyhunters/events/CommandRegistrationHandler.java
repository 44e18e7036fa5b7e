/*
 * Registers the mod's commands with the game each time a command registration event is fired.
 */
package com.velvavia.bountyhunters.events;

import com.velvavia.bountyhunters.commands.BountyHunterCommands;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bountyhunters")
public class CommandRegistrationHandler {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The event's dispatcher is handed to BountyHunterCommands, which adds its own command
        // tree.
        BountyHunterCommands.register(event.getDispatcher());
    }
}
