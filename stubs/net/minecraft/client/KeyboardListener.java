// Stand-in for net.minecraft.client.KeyboardListener (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client;

public class KeyboardListener {
    private String clipboard = "";

    public String func_197965_a() {
        return clipboard;
    }

}
