// Stand-in for net.minecraft.tileentity.TileEntityType (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.tileentity;

import com.mojang.datafixers.types.Type;
import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks, Type<?> dataFixerType) {
        this.factory = factory;
        // The data-fixer type is dropped here; Minecraft keeps it with the type.
        this.validBlocks = validBlocks;
    }

    public static ResourceLocation func_200969_a(TileEntityType<?> type) {
        return ForgeRegistries.TILE_ENTITIES.getKey(type);
    }

    public T func_200968_a() {
        return factory.get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Class<TileEntityType<?>> getRegistryType() {
        return (Class) TileEntityType.class;
    }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> blocks;

        private Builder(Supplier<? extends T> factory, Set<Block> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks) {
            return new Builder<T>(factory, new HashSet<>(Arrays.asList(validBlocks)));
        }

        public TileEntityType<T> func_206865_a(Type<?> dataFixerType) {
            return new TileEntityType<T>(factory, blocks, dataFixerType);
        }
    }
}
