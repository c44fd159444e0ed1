// Stand-in for net.minecraft.client.renderer.IRenderTypeBuffer (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);
}
