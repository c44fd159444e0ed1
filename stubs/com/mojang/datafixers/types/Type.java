// Stand-in for com.mojang.datafixers.types.Type (Minecraft 1.16.5), written for this project's calls.
package com.mojang.datafixers.types;

/**
 * Empty, unlike DataFixerUpper's Type, which declares many methods.
 */
public abstract class Type<A> {
}
