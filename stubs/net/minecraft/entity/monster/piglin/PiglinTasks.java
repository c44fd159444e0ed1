// Stand-in for net.minecraft.entity.monster.piglin.PiglinTasks (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.entity.monster.piglin;

import net.minecraft.entity.player.PlayerEntity;

public class PiglinTasks {
    public static void func_234478_a_(PlayerEntity player, boolean angerOnlyIfCanSee) {
        // The stand-in world has no piglins to anger.
    }
}
