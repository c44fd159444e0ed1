// Stand-in for net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent (Forge 36), written for this project's calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class ModLifecycleEvent extends Event {
}
