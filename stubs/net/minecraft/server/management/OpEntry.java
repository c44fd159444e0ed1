// Stand-in for net.minecraft.server.management.OpEntry (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class OpEntry {
    /**
     * Stores nothing, unlike Minecraft's, which keeps all three values.
     */
    public OpEntry(GameProfile profile, int permissionLevel, boolean bypassesPlayerLimit) {
    }
}
