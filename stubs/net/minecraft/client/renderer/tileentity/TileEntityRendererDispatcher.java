// Stand-in for net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher (Minecraft 1.16.5 with Forge 36), written for this project's calls.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    /** The bound renderers by block-entity type. */
    public final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new HashMap<>();

    private TileEntityRendererDispatcher() {
    }

    @SuppressWarnings("unchecked")
    public <E extends TileEntity> TileEntityRenderer<E> func_147547_b(E tile) {
        return (TileEntityRenderer<E>) renderers.get(tile.func_200662_C());
    }

    /** Full light (no world light here), no overlay. */
    public <E extends TileEntity> void func_228850_a_(E tile, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer) {
        // This stub renders whenever a renderer is bound, while the real dispatcher also needs the
        // tile in range, in a world, and on a valid block.
        TileEntityRenderer<E> renderer = func_147547_b(tile);
        if (renderer != null) {
            renderer.func_225616_a_(tile, partialTicks, matrixStack, buffer, 15728880, 655360);
        }
    }

    public synchronized <T extends TileEntity> void setSpecialRendererInternal(TileEntityType<T> type, TileEntityRenderer<? super T> renderer) {
        renderers.put(type, renderer);
    }
}
