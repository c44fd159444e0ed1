// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 36), written for this project's calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, Integer> ids = new IdentityHashMap<>();
    private final List<V> byId = new ArrayList<>();

    public ForgeRegistry(ResourceLocation name, Class<V> superType) {
        this.name = name;
        this.superType = superType;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) {
            throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        }
        if (byName.containsKey(key)) {
            throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + byName.get(key) + " and " + value + ".");
        }
        byName.put(key, value);
        // IDs are handed out in registration order from 0, without Forge's ID ranges or saved ID
        // maps.
        ids.put(value, byId.size());
        byId.add(value);
        // Stands in for Forge's item-registry add callback, which maps a block to its BlockItem;
        // no other add callbacks run.
        if (value instanceof net.minecraft.item.BlockItem) {
            net.minecraft.item.BlockItem item = (net.minecraft.item.BlockItem) value;
            net.minecraft.item.Item.field_179220_a.put(item.func_179223_d(), item);
        }
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byName.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return ids.containsKey(value);
    }

    @Override
    public boolean isEmpty() {
        return byName.isEmpty();
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown key gives null here, whereas Forge's defaulted registries, such as blocks and
        // items, return their default entry.
        return byName.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return ids.containsKey(value) ? value.getRegistryName() : null;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byName.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byName.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    public int getID(V value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    public V getValue(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }
}
