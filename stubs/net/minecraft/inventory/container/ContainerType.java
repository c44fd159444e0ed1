// Stand-in for net.minecraft.inventory.container.ContainerType (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Declares none of vanilla's built-in container types; only the factory wiring is kept.
 */
public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> implements IForgeContainerType<T> {
    private final ContainerType.IFactory<T> factory;

    public ContainerType(ContainerType.IFactory<T> factory) {
        this.factory = factory;
    }

    public T func_221506_a(int windowId, PlayerInventory playerInventory) {
        return factory.create(windowId, playerInventory);
    }

    @Override
    public T create(int windowId, PlayerInventory playerInv, PacketBuffer extraData) {
        if (factory instanceof IContainerFactory) {
            return ((IContainerFactory<T>) factory).create(windowId, playerInv, extraData);
        }
        return func_221506_a(windowId, playerInv);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Class<ContainerType<?>> getRegistryType() {
        return (Class) ContainerType.class;
    }

    public interface IFactory<T extends Container> {
        T create(int windowId, PlayerInventory playerInventory);
    }
}
