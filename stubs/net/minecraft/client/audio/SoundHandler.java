// Stand-in for net.minecraft.client.audio.SoundHandler (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    /** Sounds played, in order (the stand-in plays nothing). */
    public final List<ISound> played = new ArrayList<>();

    public void func_147682_a(ISound sound) {
        played.add(sound);
    }
}
