// Stand-in for net.minecraft.server.management.PlayerList (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    private final OpList ops = new OpList();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public OpList func_152603_m() {
        return ops;
    }

    public void func_152605_a(GameProfile profile) {
        // Fixed level 4 and no bypass; Minecraft uses the server's op level and refreshes the
        // player's permissions.
        ops.func_152687_a(profile, new OpEntry(profile, 4, false));
    }

    public void func_232641_a_(ITextComponent component, ChatType chatType, UUID uuid) {
        for (ServerPlayerEntity player : new ArrayList<>(players)) {
            player.func_145747_a(component, uuid);
        }
    }
}
