// Stand-in for net.minecraft.client.audio.SimpleSound (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class SimpleSound implements ISound {
    public final SoundEvent sound;
    public final float pitch;

    private SimpleSound(SoundEvent sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    /**
     * Keeps only the event and pitch, where the real factory also sets the master category, a
     * volume of 0.25 and no attenuation.
     */
    public static SimpleSound func_184371_a(SoundEvent sound, float pitch) {
        return new SimpleSound(sound, pitch);
    }
}
