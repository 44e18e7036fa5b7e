// Stand-in for Forge's FMLClientSetupEvent: posted only on a client, so never by the server stand-in.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
