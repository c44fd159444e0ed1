// Stand-in for net.minecraftforge.fml.client.registry.ClientRegistry (Forge 36), written for this project's calls.
package net.minecraftforge.fml.client.registry;

import java.util.function.Function;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class ClientRegistry {
    public static synchronized <T extends TileEntity> void bindTileEntityRenderer(TileEntityType<T> type, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> rendererFactory) {
        TileEntityRendererDispatcher.field_147556_a.setSpecialRendererInternal(type, rendererFactory.apply(TileEntityRendererDispatcher.field_147556_a));
    }
}
