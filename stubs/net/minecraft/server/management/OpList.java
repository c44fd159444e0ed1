// Stand-in for net.minecraft.server.management.OpList (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

public class OpList {
    private final Map<String, OpEntry> entries = new HashMap<>();

    public OpEntry func_152683_b(GameProfile profile) {
        return entries.get(profile.getId().toString());
    }

    /**
     * Memory only; the real list saves its file.
     */
    public void func_152687_a(GameProfile profile, OpEntry entry) {
        entries.put(profile.getId().toString(), entry);
    }
}
