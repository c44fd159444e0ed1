// Stand-in for net.minecraft.util.SoundEvents (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187909_gi = new SoundEvent(new ResourceLocation("ui.button.click"));
}
