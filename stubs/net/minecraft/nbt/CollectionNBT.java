// Stand-in for net.minecraft.nbt.CollectionNBT (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.nbt;

import java.util.AbstractList;

/**
 * Declares none of the real abstract element methods.
 */
public abstract class CollectionNBT<T extends INBT> extends AbstractList<T> implements INBT {
}
