/*
 * Holds constants shared across the mod: the mod id, a GUI id, two text colours and the locations
 * of the GUI textures. Each texture location is built once, when the class is initialised, from
 * MOD_ID and a path under textures/gui.
 */
package zalrolio;

import net.minecraft.util.ResourceLocation;

/**
 * Shared constants; every ResourceLocation here resolves under the zalrolio namespace, so
 * textures are looked up in that mod's assets folder.
 */
public class SCGlobal
{
    /**
     * Also serves as the modid of the client event subscriber and as the namespace of the model
     * loader id, the colour sprite and the hand-baked item model.
     */
    public static final String MOD_ID = "zalrolio";
    public static final int CUSTOM_GUI_ID = 1;
    /**
     * Colours are 24-bit RGB values with no alpha byte: 0xFFFFFF is white and 0x606060 has each
     * channel at 0x60.
     */
    public static final int GUI_COLOR_WHITE = 0xFFFFFF;
    public static final int GUI_COLOR_DARK_GREY = 0x606060;
    /**
     * Paths are relative to the namespace's assets folder and include the .png extension.
     */
    public static final ResourceLocation BACKGROUND_TURTLE_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/container/turtle_background.png");
    public static final ResourceLocation EMPTY_SLOT_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/empty_slot.png");
    public static final ResourceLocation CODING_GRID_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/coding_grid.png");
    public static final ResourceLocation PROGRAMMING_GRID_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/programming_grid.png");
    public static final ResourceLocation STATE_TAB_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/state_tab.png");
    public static final ResourceLocation PLAYER_INVENTORY_GRID_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/player_inventory_grid.png");
    public static final ResourceLocation TURTLE_INVENTORY_GRID_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/turtle_inventory_grid.png");
    public static final ResourceLocation TERMINAL_WIDGET_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/terminal_widget.png");
    public static final ResourceLocation SCROLL_BAR_TOP_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/scroll_bar_top.png");
    public static final ResourceLocation SCROLL_BAR_BOTTOM_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/scroll_bar_bottom.png");
    public static final ResourceLocation SCROLL_BAR_MIDDLE_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/scroll_bar_middle.png");
    public static final ResourceLocation SCROLL_BAR_SLIDER_TEXTURE = new ResourceLocation(MOD_ID, "textures/gui/scroll_bar_slider.png");
}
