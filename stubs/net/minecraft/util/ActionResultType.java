// Stand-in for net.minecraft.util.ActionResultType (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;
}
