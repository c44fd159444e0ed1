// Stand-in for net.minecraft.util.text.ChatType (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.text;

public enum ChatType {
    CHAT,
    SYSTEM,
    GAME_INFO
}
