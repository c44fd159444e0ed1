// Stand-in for net.minecraft.world.server.ServerWorld (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.world.server;

import net.minecraft.block.BlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import java.util.LinkedHashSet;
import java.util.Set;

public class ServerWorld extends World {
    private final MinecraftServer server;
    // Positions marked for an update; the host sends their block entities' update tags to the client.
    public final Set<BlockPos> blockUpdates = new LinkedHashSet<>();

    public ServerWorld(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    @Override
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Only records the position, while the real server marks it changed so that watching
        // players get the new block.
        blockUpdates.add(pos);
    }
}
