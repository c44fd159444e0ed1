// Stand-in for com.mojang.blaze3d.vertex.IVertexBuilder (Minecraft 1.16.5), written for this project's calls.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.model.BakedQuad;

/** The host's buffers record the quads added instead of drawing them. */
public interface IVertexBuilder {
    /**
     * Abstract here; Minecraft's default method writes each vertex.
     */
    void func_227889_a_(MatrixStack.Entry matrixEntry, BakedQuad quad, float red, float green, float blue, int combinedLight, int combinedOverlay);
}
