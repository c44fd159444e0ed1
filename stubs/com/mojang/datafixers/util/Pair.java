// Stand-in for com.mojang.datafixers.util.Pair (DataFixerUpper, as Minecraft 1.16.5 ships it), written for this project's calls.
package com.mojang.datafixers.util;

/**
 * No getters, unlike DataFixerUpper's Pair.
 */
public class Pair<F, S> {
    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

}
