// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientWorld field_71441_e;
    public ClientPlayerEntity field_71439_g;
    public Screen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final PlayerController field_71442_b = new PlayerController();
    public final KeyboardListener field_195559_v = new KeyboardListener();
    public final MouseHelper field_71417_B = new MouseHelper();
    private final MainWindow mainWindow = new MainWindow();
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final ModelManager modelManager = new ModelManager();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public MainWindow func_228018_at_() {
        return mainWindow;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public ModelManager func_209506_al() {
        return modelManager;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    /**
     * A null screen just clears the current one in this stub, while the real client then shows the
     * main menu when no world is loaded or the death screen for a dead player, and also grabs or
     * releases the mouse.
     */
    public void func_147108_a(Screen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_231164_f_();
        }
        field_71462_r = screen;
        if (screen != null) {
            screen.func_231158_b_(this, mainWindow.func_198107_o(), mainWindow.func_198087_p());
        }
    }
}
