// Stand-in for net.minecraft.client.audio.ISound (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.audio;

/**
 * Empty in this stub, unlike the real interface, which declares the sound's location, category,
 * volume, pitch and position.
 */
public interface ISound {
}
