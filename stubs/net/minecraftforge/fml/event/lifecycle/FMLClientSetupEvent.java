// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Forge 36), written for this project's calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
