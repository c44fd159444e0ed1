package zalrolio.client.gui.container.slotmanager;

import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.TurtleInventoryScreen;
import zalrolio.client.gui.container.GuiScreenHandler;
import zalrolio.client.gui.container.TurtleContainerSC;
import zalrolio.client.gui.container.slot.ButtonSlot;
import zalrolio.client.gui.container.slot.GarbageButtonSlot;
import zalrolio.client.gui.container.slot.RunButtonSlot;
import zalrolio.client.gui.inventories.CCSCPlayerInventory;
import zalrolio.client.gui.inventories.CodingInventory;
import zalrolio.client.gui.inventories.Inventory;
import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.client.gui.inventories.ProgrammingInventory;
import zalrolio.client.gui.inventories.TurtleInventory;
import zalrolio.shared.turtle.block.TileTurtleSC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;

/**
 * Manager class that takes care of the slots that are present in the SmartBrain
 * Turtle screen. This class handles the different slot positioning according to
 * the screen configuration.
 *
 */
public class SlotManager {

    private final TurtleContainerSC turtleContainerSC;
    private final TileTurtleSC tileTurtleSC;
    // All the slots for each corresponding screen configuration
    private final Map<TurtleInventoryScreen, List<InventorySlotManager>> slotInventoryManagers = new HashMap<>();
    //Separately save the slot managers of the coding and programming inventory.
    private InventorySlotManager codingInventorySlotManager;
    private InventorySlotManager programmingInventorySlotManager;
    /**
     * Stays null until setGuiScreenHandler is called; until then the three screen buttons ignore
     * clicks.
     */
    private GuiScreenHandler guiScreenHandler = null;
    private Slot garbageButtonSlot;
    private Slot runButtonSlot;

    public SlotManager(TurtleContainerSC turtleContainerSC,
            InventoryManager inventoryManager, TileTurtleSC tileTurtleSC) {
        this.turtleContainerSC = turtleContainerSC;
        this.tileTurtleSC = tileTurtleSC;
        // Order matters: inventory slots are added to the container first (turtle, player, coding,
        // programming), then the close, garbage, run and three screen buttons. Reordering shifts
        // every container slot index.
        setupSlotInventoryManagers(inventoryManager);
        setupActionButtons(inventoryManager);
    }

    /**
     * Set up different slot inventory managers for the inventory, program
     * inventory and memory inventory. Save the coding and programming inventory
     * slot managers.
     *
     * @param inventoryManager
     */
    private void setupSlotInventoryManagers(InventoryManager inventoryManager) {
        List<InventorySlotManager> inventorySlotManagers = new ArrayList<>();
        // Turtle inventory
        TurtleInventory turtleInventory = inventoryManager.getTurtleInventory();
        // Turtle and player inventories get only getMaxSlotsShown slots. Coding and programming
        // get one slot per func_70302_i_ entry, so scrolling can reach every index.
        List<Slot> turtleSlots = createAndAddSlotsForInventory(turtleInventory,
        		turtleInventory.getMaxSlotsShown());
        inventorySlotManagers.add(new InventorySlotManager(turtleSlots,
                turtleInventory, GuiConstants.TURTLE_INVENTORY_X_OFFSET, GuiConstants.Y_OFFSET_TOP));
        // Player inventory
        CCSCPlayerInventory playerInventory = inventoryManager
                .getPlayerInventory();
        List<Slot> playerSlots = createAndAddSlotsForInventory(playerInventory, 
        		playerInventory.getMaxSlotsShown());
        // The player manager places the first row below the others.
        inventorySlotManagers.add(new PlayerInventorySlotManager(playerSlots,
                playerInventory, GuiConstants.X_OFFSET_LEFT, GuiConstants.Y_OFFSET_TOP));
        // Coding inventory
        List <InventorySlotManager> programmingSlotManagers = new ArrayList <>();
        CodingInventory codingInventory = inventoryManager.getCodingInventory();
        List<Slot> codingSlots = createAndAddSlotsForInventory(codingInventory,
                codingInventory.func_70302_i_());
        codingInventorySlotManager = new InventorySlotManager(codingSlots,
                codingInventory, GuiConstants.CODING_INVENTORY_X_OFFSET, GuiConstants.CODING_INVENTORY_Y_OFFSET);
        programmingSlotManagers.add(codingInventorySlotManager);
        // Programming/memory inventory
        ProgrammingInventory programmingInventory = inventoryManager
                .getProgrammingInventory();
        List<Slot> programmingSlots = createAndAddSlotsForInventory(
                programmingInventory, programmingInventory.func_70302_i_());
        programmingInventorySlotManager = new InventorySlotManager(programmingSlots,
                programmingInventory, GuiConstants.PROGRAMMING_INVENTORY_X_OFFSET, GuiConstants.Y_OFFSET_TOP);
        programmingSlotManagers.add(programmingInventorySlotManager);
        // Terminal inventory
        List<InventorySlotManager> terminalSlotManagers = new ArrayList<>();
        slotInventoryManagers.put(TurtleInventoryScreen.PROGRAMMING_SCREEN, programmingSlotManagers);
        slotInventoryManagers.put(TurtleInventoryScreen.INVENTORY_SCREEN, inventorySlotManagers);
        slotInventoryManagers.put(TurtleInventoryScreen.TERMINAL_SCREEN, terminalSlotManagers);
    }

    /**
     * Method that adds slots to a specific interface and return the created
     * slots
     */
    private List<Slot> createAndAddSlotsForInventory(Inventory inventory, int size) {
        List<Slot> listOfSlots = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            // Slots start at 0, 0; their real positions are only set when updateSlotVisibility
            // runs their manager.
            Slot slot = inventory.createSlot(i, 0, 0);
            this.turtleContainerSC.func_75146_a(slot);
            listOfSlots.add(slot);
        }
        return listOfSlots;
    }

    /**
     * Add the action buttons (close button, garbage button, run button,
     * programming screen button, inventory screen button, terminal button) to
     * the interface
     */
    private void setupActionButtons(InventoryManager inventoryManager) {
        // Close button
        Slot closeButtonSlot = new ButtonSlot(inventoryManager.getCloseButton(), GuiConstants.CLOSE_BUTTON_X_OFFSET, GuiConstants.CLOSE_BUTTON_Y_OFFSET) {

            @Override
            public void onSlotClicked(ClickType clickType, int clickedButton, PlayerEntity player) {
                if (clickType == ClickType.PICKUP) {
                    player.func_71053_j();
                }
            }
        };
        this.turtleContainerSC.func_75146_a(closeButtonSlot);
        // Garbage button
        this.garbageButtonSlot = new GarbageButtonSlot(this.tileTurtleSC,
                inventoryManager.getGarbageButton(), GuiConstants.GARBAGE_BUTTON_X_OFFSET, GuiConstants.GARBAGE_BUTTON_Y_OFFSET);
        this.turtleContainerSC.func_75146_a(this.garbageButtonSlot);
        // Run button
        this.runButtonSlot = new RunButtonSlot(this.tileTurtleSC,
                inventoryManager.getPlayButton(), GuiConstants.RUN_BUTTON_X_OFFSET, GuiConstants.RUN_BUTTON_Y_OFFSET);
        this.turtleContainerSC.func_75146_a(this.runButtonSlot);
        
        // Screen buttons are 27 pixels apart, at x 6, 33 and 60.
        int actionButtonXOffset = GuiConstants.ACTION_BUTTON_X_OFFSET;
        //Programming 
        Slot programmingSlot = new ButtonSlot(inventoryManager.getProgrammingScreenButton(), actionButtonXOffset, GuiConstants.ACTION_BUTTON_Y_OFFSET) {
            /**
             * Method triggered when the slot is pressed. Sets the gui
             * screen to the coding inventory screen.
             */
            @Override
            public void onSlotClicked(ClickType clickType, int clickedButton, PlayerEntity player) {
                if (SlotManager.this.guiScreenHandler != null) {
                    // The screen only switches on PICKUP with func_190926_b true for the held
                    // stack, so clicking while holding an item does nothing.
                    if (clickType == ClickType.PICKUP && player.field_71071_by.func_70445_o().func_190926_b()) {
                        SlotManager.this.guiScreenHandler.setGuiScreen(TurtleInventoryScreen.PROGRAMMING_SCREEN);
                    }
                }
            }
        };
        this.turtleContainerSC.func_75146_a(programmingSlot);
        actionButtonXOffset += GuiConstants.ACTION_BUTTON_LENGTH;
        
        Slot inventorySlot = new ButtonSlot(inventoryManager.getInventoryScreenButton(), actionButtonXOffset, GuiConstants.ACTION_BUTTON_Y_OFFSET) {
            /**
             * Method triggered when the slot is pressed. Sets the gui
             * screen to the inventory screen.
             */
            @Override
            public void onSlotClicked(ClickType clickType, int clickedButton, PlayerEntity player) {
                if (SlotManager.this.guiScreenHandler != null) {
                    if (clickType == ClickType.PICKUP && player.field_71071_by.func_70445_o().func_190926_b()) {
                        SlotManager.this.guiScreenHandler.setGuiScreen(TurtleInventoryScreen.INVENTORY_SCREEN);
                    }
                }
            }
        };
        this.turtleContainerSC.func_75146_a(inventorySlot);
        actionButtonXOffset += GuiConstants.ACTION_BUTTON_LENGTH;
        
        Slot terminalSlot = new ButtonSlot(inventoryManager.getTerminalButton(), actionButtonXOffset, GuiConstants.ACTION_BUTTON_Y_OFFSET) {
            /**
             * Method triggered when the slot is pressed. Sets the gui
             * screen to the terminal screen.
             */
            @Override
            public void onSlotClicked(ClickType clickType, int clickedButton, PlayerEntity player) {
                if (SlotManager.this.guiScreenHandler != null) {
                    if (clickType == ClickType.PICKUP && player.field_71071_by.func_70445_o().func_190926_b()) {
                        SlotManager.this.guiScreenHandler.setGuiScreen(TurtleInventoryScreen.TERMINAL_SCREEN);
                    }
                }
            }
        };
        this.turtleContainerSC.func_75146_a(terminalSlot);
    }

    /**
     * Update the slots visibility according to the screen that the user has
     * selected. (Programming/, Inventory/)
     *
     * @param screen
     *            Current screen state
     */
    public void updateSlotVisibility(TurtleInventoryScreen screen) {
        for (List<InventorySlotManager> inventorySlotManagers : slotInventoryManagers.values()) {
            for (InventorySlotManager inventorySlotManager : inventorySlotManagers) {
                // Hiding everything and then showing the chosen managers makes each shown base
                // manager change state twice, so every call resets its scroll to row 0.
                inventorySlotManager.setSlotsVisible(false);
            }
        }
        // Every screen passed in needs an entry in slotInventoryManagers; a missing one makes this
        // loop throw.
        for (InventorySlotManager inventorySlotManager : this.slotInventoryManagers.get(screen)) {
            inventorySlotManager.setSlotsVisible(true);
        }

		// In config mode the run button is hidden on every screen; otherwise it returns to its
		// constructor position.
		if (!this.tileTurtleSC.getInventoryManager().isConfigMode()) {
			this.runButtonSlot.field_75223_e = GuiConstants.RUN_BUTTON_X_OFFSET;
			this.runButtonSlot.field_75221_f = GuiConstants.RUN_BUTTON_Y_OFFSET;
		} else {
			this.runButtonSlot.field_75223_e = GuiConstants.INVISIBLE_LOCATION;
			this.runButtonSlot.field_75221_f = GuiConstants.INVISIBLE_LOCATION;
		}
        // The garbage button is only placed on the programming screen.
        if (screen == TurtleInventoryScreen.PROGRAMMING_SCREEN) {
            this.garbageButtonSlot.field_75223_e = GuiConstants.GARBAGE_BUTTON_X_OFFSET;
            this.garbageButtonSlot.field_75221_f = GuiConstants.GARBAGE_BUTTON_Y_OFFSET;
        } else {
            this.garbageButtonSlot.field_75223_e = GuiConstants.INVISIBLE_LOCATION;
            this.garbageButtonSlot.field_75221_f = GuiConstants.INVISIBLE_LOCATION;
        }
    }

    public void setGuiScreenHandler(GuiScreenHandler guiScreenHandler) {
        this.guiScreenHandler = guiScreenHandler;
    }
    
    /**
     * Get the slot manager of the programming inventory.
     * @return The corresponding slot manager.
     */
    public InventorySlotManager getProgrammingInventorySlotManager() {
        return this.programmingInventorySlotManager;
    }
    
    /**
     * Get the slot manager of the coding inventory.
     * @return The corresponding slot manager.
     */
    public InventorySlotManager getCodingInventorySlotManager() {
        return this.codingInventorySlotManager;
    }
    
    /**
     * Get the run/play button slot.
     * @return The run button.
     */
    public Slot getRunButtonSlot() {
        return this.runButtonSlot;
    }

}
