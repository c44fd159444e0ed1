// Stand-in for net.minecraft.util.registry.Registry (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import java.util.Iterator;

public class Registry<T extends IForgeRegistryEntry<T>> implements Iterable<T> {
    public static final Registry<Block> field_212618_g = new Registry<>(ForgeRegistries.BLOCKS, new ResourceLocation("air"));
    public static final Registry<Item> field_212630_s = new Registry<>(ForgeRegistries.ITEMS, new ResourceLocation("air"));

    static {
        Items.field_190931_a.getClass();
    }

    private final IForgeRegistry<T> delegate;
    private final ResourceLocation defaultKey;

    protected Registry(IForgeRegistry<T> delegate, ResourceLocation defaultKey) {
        this.delegate = delegate;
        this.defaultKey = defaultKey;
    }

    public T func_82594_a(ResourceLocation name) {
        T value = name == null ? null : delegate.getValue(name);
        return value != null ? value : delegate.getValue(defaultKey);
    }

    @Override
    public Iterator<T> iterator() {
        return delegate.iterator();
    }
}
