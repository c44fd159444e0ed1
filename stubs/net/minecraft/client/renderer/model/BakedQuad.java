// Stand-in for net.minecraft.client.renderer.model.BakedQuad (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

public class BakedQuad {
    protected final int[] vertexData;
    protected final int tintIndex;
    protected final Direction face;
    protected final TextureAtlasSprite sprite;

    /**
     * The shading flag is dropped in this stub, while the real quad keeps it for its shade getter.
     */
    public BakedQuad(int[] vertexData, int tintIndex, Direction face, TextureAtlasSprite sprite, boolean applyDiffuseLighting) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
        this.sprite = sprite;
    }

    public boolean func_178212_b() {
        return tintIndex != -1;
    }

    public Direction func_178210_d() {
        return face;
    }

    public TextureAtlasSprite func_187508_a() {
        return sprite;
    }
}
