// Stand-in for net.minecraft.util.Util (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util;

import java.util.UUID;

public class Util {
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
