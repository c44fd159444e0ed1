// Stand-in for net.minecraftforge.client.event.ModelRegistryEvent (Forge 36), written for this project's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}
