/*
 * Layout numbers for the turtle GUI: pixel offsets and sizes relative to the 256 by 192
 * background, plus slot counts. Slot index offsets are chained, so the inventories occupy
 * consecutive index ranges in the order player, turtle, coding and programming. Changing the slot
 * count of one block therefore shifts the indices of every later block.
 */
package zalrolio.client.gui;

public class GuiConstants
{
    public static final int BACKGROUND_IMAGE_WIDTH = 256;
    public static final int BACKGROUND_IMAGE_HEIGHT = 192;

    public static final int SLOT_BORDER_WIDTH = 1;
    /**
     * Widths and heights below are column or row counts times this 18-pixel slot size.
     */
    public static final int SLOT_SIZE = 18;

    public static final int SPACE_BETWEEN_CODING_AND_PROGRAMMING = 18;
    public static final int SPACE_BETWEEN_PLAYER_BAR_AND_INVENTORY = 6;
    public static final int SPACE_BETWEEN_PLAYERTURTLE_INVENTORIES = 8;
    public static final int X_OFFSET_LEFT = 8;
    public static final int Y_OFFSET_TOP = 26;
    public static final int Y_OFFSET_TOP_INVENTORY_NAME = 9;

    public static final int PLAYER_INVENTORY_COLUMNS = 9;
    public static final int PLAYER_INVENTORY_ROWS = 4;
    public static final int PLAYER_INVENTORY_SLOT_INDEX_OFFSET = 0;
    public static final int PLAYER_INVENTORY_TOTAL_SLOTS = PLAYER_INVENTORY_COLUMNS * PLAYER_INVENTORY_ROWS;
    /**
     * 9 columns times 18 gives 162 pixels; 4 rows give a height of 72.
     */
    public static final int PLAYER_INVENTORY_WIDTH = PLAYER_INVENTORY_COLUMNS * SLOT_SIZE;
    public static final int PLAYER_INVENTORY_HEIGHT = PLAYER_INVENTORY_ROWS * SLOT_SIZE;

    public static final int TURTLE_INVENTORY_COLUMNS = 4;
    public static final int TURTLE_INVENTORY_ROWS = 4;
    /**
     * The player block takes indices 0 to 35, so the turtle block starts at 36 and takes 36 to 51.
     */
    public static final int TURTLE_INVENTORY_SLOT_INDEX_OFFSET = PLAYER_INVENTORY_SLOT_INDEX_OFFSET + PLAYER_INVENTORY_TOTAL_SLOTS;
    public static final int TURTLE_INVENTORY_TOTAL_SLOTS = TURTLE_INVENTORY_COLUMNS * TURTLE_INVENTORY_ROWS;
    /**
     * 8 + 162 + 8 gives 178, placing the turtle grid just right of the player grid.
     */
    public static final int TURTLE_INVENTORY_X_OFFSET = X_OFFSET_LEFT + PLAYER_INVENTORY_WIDTH + SPACE_BETWEEN_PLAYERTURTLE_INVENTORIES;
    public static final int TURTLE_INVENTORY_WIDTH = TURTLE_INVENTORY_COLUMNS * SLOT_SIZE;
    public static final int TURTLE_INVENTORY_HEIGHT = TURTLE_INVENTORY_ROWS * SLOT_SIZE;

    public static final int CODING_INVENTORY_COLUMNS = 8;
    public static final int CODING_INVENTORY_VISIBLE_ROWS = 7;
    /**
     * The coding block holds 20 rows, 160 slots, but only 7 rows, 56 slots, are shown at a time.
     */
    public static final int CODING_INVENTORY_TOTAL_ROWS = 20;
    /**
     * 36 + 16 gives 52, so the coding block occupies indices 52 to 211.
     */
    public static final int CODING_INVENTORY_SLOT_INDEX_OFFSET = TURTLE_INVENTORY_SLOT_INDEX_OFFSET + TURTLE_INVENTORY_TOTAL_SLOTS;
    public static final int CODING_INVENTORY_TOTAL_SLOTS = CODING_INVENTORY_COLUMNS * CODING_INVENTORY_TOTAL_ROWS;
    public static final int CODING_INVENTORY_X_OFFSET = X_OFFSET_LEFT;
    public static final int CODING_INVENTORY_Y_OFFSET = Y_OFFSET_TOP;
    public static final int CODING_INVENTORY_WIDTH = CODING_INVENTORY_COLUMNS * SLOT_SIZE;
    /**
     * Uses the visible rows, not the total rows, giving 7 times 18, which is 126 pixels.
     */
    public static final int CODING_INVENTORY_HEIGHT = CODING_INVENTORY_VISIBLE_ROWS * SLOT_SIZE;

    public static final int PROGRAMMING_INVENTORY_COLUMNS = 4;
    public static final int PROGRAMMING_INVENTORY_ROWS = 7;
    /**
     * 52 + 160 gives 212, so the programming block occupies indices 212 to 239.
     */
    public static final int PROGRAMMING_INVENTORY_SLOT_INDEX_OFFSET = CODING_INVENTORY_SLOT_INDEX_OFFSET + CODING_INVENTORY_TOTAL_SLOTS;
    public static final int PROGRAMMING_INVENTORY_TOTAL_SLOTS = PROGRAMMING_INVENTORY_COLUMNS * PROGRAMMING_INVENTORY_ROWS;
    /**
     * 8 + 144 + 18 gives 170, to the right of the coding grid with an 18-pixel gap.
     */
    public static final int PROGRAMMING_INVENTORY_X_OFFSET = X_OFFSET_LEFT + CODING_INVENTORY_WIDTH + SPACE_BETWEEN_CODING_AND_PROGRAMMING;
    public static final int PROGRAMMING_INVENTORY_WIDTH = PROGRAMMING_INVENTORY_COLUMNS * SLOT_SIZE;
    public static final int PROGRAMMING_INVENTORY_HEIGHT = PROGRAMMING_INVENTORY_ROWS * SLOT_SIZE;

    public static final int TERMINAL_ROWS = 12;
    public static final int TERMINAL_WIDTH = 220;
    public static final int TERMINAL_HEIGHT = 126;
    public static final int TERMINAL_TEXT_X_OFFSET = 4;
    public static final int TERMINAL_TEXT_Y_OFFSET = 4;

    public static final int ACTION_BUTTON_Y_OFFSET = 171;
    public static final int ACTION_BUTTON_X_OFFSET = 6;
    public static final int ACTION_BUTTON_LENGTH = 27;

    public static final int INVENTORY_TAB_WIDTH = 28;
    public static final int INVENTORY_TAB_HEIGHT = 27;
    public static final int INVENTORY_TAB_Y_OFFSET = 165;
    public static final int OFFSET_BETWEEN_INVENTORY_TABS = 27;

    /**
     * 500 is larger than both background dimensions, 256 and 192.
     */
    public static final int INVISIBLE_LOCATION = 500;

    public static final int SCROLL_BAR_WIDTH = 8;
    public static final int SCROLL_BAR_BUTTONS_HEIGHT = 4;

    public static final int CLOSE_BUTTON_X_OFFSET = 240;
    public static final int CLOSE_BUTTON_Y_OFFSET = 0;
    public static final int RUN_BUTTON_X_OFFSET = 231;
    public static final int RUN_BUTTON_Y_OFFSET = 168;
    public static final int GARBAGE_BUTTON_X_OFFSET = 200;
    public static final int GARBAGE_BUTTON_Y_OFFSET = 168;

    public static final int GUI_SCREEN_NAME_Y_OFFSET = 5;
}
