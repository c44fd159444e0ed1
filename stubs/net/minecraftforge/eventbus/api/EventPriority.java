// Stand-in for net.minecraftforge.eventbus.api.EventPriority (Forge 36), written for this project's calls.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
