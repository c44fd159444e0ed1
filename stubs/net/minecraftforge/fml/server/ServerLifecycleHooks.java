// Stand-in for net.minecraftforge.fml.server.ServerLifecycleHooks (Forge 36), written for this project's calls.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    public static MinecraftServer getCurrentServer() {
        standin.Game game = standin.Game.current();
        return game == null ? null : game.server;
    }
}
