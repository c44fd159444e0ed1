// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.server;

import net.minecraft.server.management.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final boolean singleplayer;

    public MinecraftServer(boolean singleplayer) {
        this.singleplayer = singleplayer;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public boolean func_71264_H() {
        return singleplayer;
    }
}
