// Stand-in for net.minecraft.client.world.ClientWorld (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.world;

import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() {
        super(true);
    }
}
