/*
 * Runs the turtle's programming GUI as a container whose click handling replaces the vanilla rules
 * for icon slots. The client factory rebuilds the turtle's inventory state from the opening
 * packet. The constructor then wires up the turtle's inventory manager and a SlotManager that
 * builds the slots. Every click goes through the slot-click override in a fixed order: buttons,
 * lock flags, key drops, coding slots, programming slots, and then vanilla handling for the rest.
 * Programming icons are never dropped into the world; returnItemStack sends them back to the
 * programming inventory. Placing an icon that holds a value calls back through the
 * GUIPopupHandler, which the screen must register with setPopupHandler before any popup can
 * appear.
 */
package zalrolio.client.gui.container;

import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.container.slot.ButtonSlot;
import zalrolio.client.gui.container.slot.CodingSlot;
import zalrolio.client.gui.container.slot.ProgrammingSlot;
import zalrolio.client.gui.container.slot.TurtleSlot;
import zalrolio.client.gui.container.slotmanager.SlotManager;
import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.client.gui.inventories.config.CodeItemEntry;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemBlockName;
import zalrolio.shared.items.ItemComment;
import zalrolio.shared.items.ItemItemName;
import zalrolio.shared.items.ItemNumber;
import zalrolio.shared.items.ItemProgrammingIcon;
import zalrolio.shared.items.ItemString;
import zalrolio.shared.items.ItemVariable;
import zalrolio.shared.turtle.block.TileTurtleSC;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TurtleContainerSC extends Container {

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * The turtle block entity; every click consults its lock flags, and the open and close checks
     * use its usability rules.
     */
    private final TileTurtleSC tileTurtleSC;
    /**
     * Taken from the turtle at construction time; all coding, programming and lock state that the
     * clicks read or change goes through this manager.
     */
    private final InventoryManager inventoryManager;
    /**
     * Built in the constructor around this container. The programming-slot shift-click uses its
     * coding slot manager to scroll to a placed icon and to look it up.
     */
    private final SlotManager slotManager;
    // Call-back popup handler
    private GUIPopupHandler popupHandler = null;

    /**
     * The player inventory is set on the inventory manager before the SlotManager is built, so the
     * manager handed to it already carries the player's inventory.
     */
    public TurtleContainerSC(int windowId, PlayerInventory playerInv, TileTurtleSC tileTurtleSC) {
        super(RegistrySC.ModContainers.TURTLE_CONTAINER_SC.get(), windowId);
        this.tileTurtleSC = tileTurtleSC;
        this.inventoryManager = tileTurtleSC.getInventoryManager();
        this.inventoryManager.setInventoryPlayer(playerInv);
        slotManager = new SlotManager(this, this.inventoryManager, this.tileTurtleSC);
    }

    /**
     * Factory that creates the container on the client side from the data sent by the server
     */
    public static TurtleContainerSC createContainerClientSide(int windowID, PlayerInventory playerInv, PacketBuffer extraData) {
        // Get the turtle from the world
        TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_175625_s(extraData.func_179259_c());
        // The block position has already been read. Everything after it must be read in exactly
        // the order it was written: config flag, two lock flags, code item entries, infinite-items
        // flag, then the locked coding slot ids. Any other order misreads every later field. When
        // no turtle is found, the method logs and returns null.
        if (!(tileEntity instanceof TileTurtleSC)) {
            LOGGER.error("Attempting to create client side " + TurtleContainerSC.class.getSimpleName() +
                    " for a position without a " + TileTurtleSC.class.getSimpleName());
            return null;
        }

        // Update turtle inventory manager
        TileTurtleSC tileTurtleSC = (TileTurtleSC) tileEntity;

        // Update config mode for turtle inventory
        tileTurtleSC.getInventoryManager().setConfigMode(extraData.readBoolean());

        // Update locked inventories
        tileTurtleSC.setInventoriesLocked(extraData.readBoolean());
        // This second flag covers only TurtleSlot clicks, while the first blocks every click
        // except button clicks outside config mode.
        tileTurtleSC.setTurtleInventoryLocked(extraData.readBoolean());

        // Update available code items
        int numCodeItemEntries = extraData.readInt();
        // The list is count-prefixed: an int N, then N compound tags, each decoded into one entry.
        // An N of zero leaves an empty list.
        List<CodeItemEntry> codeItemEntries = new ArrayList<>(numCodeItemEntries);
        for (int i = 0; i < numCodeItemEntries; ++i) {
            codeItemEntries.add(CodeItemEntry.readFromNBT(extraData.func_150793_b()));
        }
        // Entries are put into their natural order before being handed over, so the order in which
        // they arrive does not matter.
        Collections.sort(codeItemEntries);
        tileTurtleSC.getInventoryManager().setCodeItemEntries(codeItemEntries);
        // This boolean sits between the entries and the locked slot list, so it must be read at
        // exactly this point.
        tileTurtleSC.getInventoryManager().getProgrammingInventory().setHasInfiniteCodeItems(extraData.readBoolean());

        // Update locked coding slots
        int numLockedCodingSlotEntries = extraData.readInt();
        // The set is changed in place. Clearing it first drops any earlier locks, so only the ids
        // in this packet stay locked, and duplicate ids collapse into one.
        Set<Integer> lockedCodingSlotInvIds = tileTurtleSC.getInventoryManager().getCodingInventory().getLockedInventorySlotIds();
        lockedCodingSlotInvIds.clear();
        for (int i = 0; i < numLockedCodingSlotEntries; ++i) {
            lockedCodingSlotInvIds.add(extraData.readInt());
        }

        // The container is built only after the turtle state has been updated, so the SlotManager
        // is created against the received config mode and locks.
        return new TurtleContainerSC(windowID, playerInv, tileTurtleSC);
    }

    // Getter
    public SlotManager getSlotManager() {
        return slotManager;
    }

    public TileTurtleSC getTileTurtleSC() {return tileTurtleSC; }

    // Setter for call-back pop-up handler
    public void setPopupHandler(GUIPopupHandler popupHandler) {
        // Until a handler is set, the field stays null and openInputPopup shows nothing, so
        // placing icons still works without a screen.
        this.popupHandler = popupHandler;
    }

    /**
     * Called when GUI is closed
     */
    @Override
    public void func_75134_a(PlayerEntity player) {
        // If a stack is on the cursor when the GUI closes, non-icon items are dropped into the
        // world, while programming icons are just cleared from the cursor without being dropped or
        // returned. Either way the cursor ends empty before the turtle is told the player closed
        // it.
        if (!player.field_71071_by.func_70445_o().func_190926_b()) {
            if (!(player.field_71071_by.func_70445_o().func_77973_b() instanceof ItemProgrammingIcon)) {
                player.func_71019_a(player.field_71071_by.func_70445_o(), true);
            }
            player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        }
        this.tileTurtleSC.func_174886_c(player);
    }

    /**
     * Checks if player can still use the TurtleSC
     */
    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        // Relies entirely on the turtle's own check of whether this player may still use it.
        return this.tileTurtleSC.func_70300_a(playerIn);
    }

    /**
     * An empty stack returned from any branch means the click was handled here. Only the final
     * fall-through and the early negative-id case reach vanilla handling.
     */
    @Override
    public ItemStack func_184996_a(int slotId, int clickedButton, ClickType clickType, PlayerEntity player) {
        // Get player's inventory
        PlayerInventory pinv = player.field_71071_by;
        // Handle player dropping icons onto the ground
        if (slotId == -999 && (clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (clickedButton == 0 || clickedButton == 1)) {
            ItemStack heldItemStack = pinv.func_70445_o();
            if (heldItemStack.func_77973_b() instanceof ItemProgrammingIcon) {
                if (clickedButton == 0) {
                    pinv.func_70437_b(ItemStack.field_190927_a);
                    inventoryManager.getProgrammingInventory().returnItemStack(heldItemStack);
                } else if (clickedButton == 1) {
                    Item heldItem = heldItemStack.func_77973_b();
                    pinv.func_70445_o().func_190918_g(1);
                    if (pinv.func_70445_o().func_190926_b()){
                        pinv.func_70437_b(ItemStack.field_190927_a);
                    }
                    // A new one-item stack of the same item is returned, because the held stack
                    // itself stays on the cursor.
                    inventoryManager.getProgrammingInventory().returnItemStack(new ItemStack(heldItem, 1));
                }
                return ItemStack.field_190927_a;
            }
        }
        //Handle new slot types
        if (slotId < 0) {
            return super.func_184996_a(slotId, clickedButton, clickType, player);
        } else if (slotId >= field_75151_b.size()) {
            return ItemStack.field_190927_a;
        } else {
            Slot slot = this.field_75151_b.get(slotId);
            // Button slots take every click type and button before any lock check, so they keep
            // working while inventories are locked.
            if (slot instanceof ButtonSlot) {
                ((ButtonSlot)slot).onSlotClicked(clickType, clickedButton, player);
                return ItemStack.field_190927_a;
            }
        }
        // Handle native slot types
        Slot slot = this.field_75151_b.get(slotId);

        // Handle locked inventory slots
        if (tileTurtleSC.getInventoriesLocked() && !inventoryManager.isConfigMode()) {
            return ItemStack.field_190927_a;
        }
        if (slot instanceof TurtleSlot && tileTurtleSC.getTurtleInventoryLocked() && !inventoryManager.isConfigMode()) {
            return ItemStack.field_190927_a;
        }

        // Handle Q-dropping icons
        if (clickType == ClickType.THROW && !slot.func_75211_c().func_190926_b() && (slot.func_75211_c().func_77973_b() instanceof ItemProgrammingIcon)) {
            if (slot instanceof ProgrammingSlot) {
                return ItemStack.field_190927_a;
            }
            if (slot instanceof CodingSlot && inventoryManager.getCodingInventory().getLockedInventorySlotIds().contains(slot.getSlotIndex())) {
                return ItemStack.field_190927_a;
            }
            ItemStack slotItemStack = slot.func_75211_c();
            if (clickedButton == 0) {
                Item slotItemStackItem = slotItemStack.func_77973_b();
                // The slot's own stack is shrunk in place, and if it reaches zero the slot is
                // reset to the empty stack.
                slotItemStack.func_190918_g(1);
                if (slotItemStack.func_190926_b()) {
                    slot.func_75215_d(ItemStack.field_190927_a);
                }
                inventoryManager.getProgrammingInventory().returnItemStack(new ItemStack(slotItemStackItem, 1));
            } else if (clickedButton == 1) {
                slot.func_75215_d(ItemStack.field_190927_a);
                // The slot is emptied before its former stack is returned, so the same stack
                // object does not end up in both places.
                inventoryManager.getProgrammingInventory().returnItemStack(slotItemStack);
            }
            return ItemStack.field_190927_a;
        }

        // Handle coding slots
        if (slot instanceof CodingSlot) {
            boolean isConfigMode = inventoryManager.isConfigMode();

            // Handle locked coding slots
            if (!isConfigMode && !slot.func_75211_c().func_190926_b() && inventoryManager.getCodingInventory().getLockedInventorySlotIds().contains(slot.getSlotIndex())) {
                return ItemStack.field_190927_a;
            }

            switch (clickType) {
                case QUICK_MOVE:
                    if (clickedButton == 1 && isConfigMode && pinv.func_70445_o().func_190926_b()) {
                        // Right-shift-click in config mode to lock the clicked slot and all slots before it (or unlock if clicked slot was locked)
                        Set<Integer> lockedInventorySlotIds = inventoryManager.getCodingInventory().getLockedInventorySlotIds();
                        boolean lock = !lockedInventorySlotIds.contains(slot.getSlotIndex());
                        int i = slot.getSlotIndex();
                        // Walks down from the clicked index and stops at the first slot already in
                        // the target state, or after index 0. Example: with {0,1} locked, clicking
                        // slot 4 adds 4, 3 and 2, then adding 1 fails and the loop ends. Clicking
                        // locked slot 3 of {0..5} removes 3, 2, 1 and 0, leaving 4 and 5 locked.
                        while ((lock ? lockedInventorySlotIds.add(i) : lockedInventorySlotIds.remove(i)) && --i >= 0) {
                        }
                    } else {
                        // Shift-click to return the icons in the slot
                        ItemStack itemStack = slot.func_75211_c();
                        if (!slot.func_75211_c().func_190926_b()){
                            slot.func_75215_d(ItemStack.field_190927_a);
                            inventoryManager.getProgrammingInventory().returnItemStack(itemStack);
                        }
                    }
                    return ItemStack.field_190927_a;
                case PICKUP: // Fall through
                case PICKUP_ALL:
                    if (clickType != ClickType.PICKUP) {
                        func_184996_a(slotId, clickedButton, ClickType.PICKUP, player);
                    }
                    switch (clickedButton) {
                        case 0: // Left click
                            ItemStack heldItemStack = pinv.func_70445_o();
                            if (heldItemStack.func_190926_b()) {
                                // With an empty cursor, the whole slot stack is picked up.
                                if (!slot.func_75211_c().func_190926_b()) {
                                    pinv.func_70437_b(slot.func_75211_c());
                                    slot.func_75215_d(ItemStack.field_190927_a);
                                }
                            } else {
                                // A held stack placed into an empty slot moves over whole, and the
                                // value popup may open for it.
                                if (slot.func_75211_c().func_190926_b()) {
                                    slot.func_75215_d(pinv.func_70445_o());
                                    pinv.func_70437_b(ItemStack.field_190927_a);
                                    openInputPopup(slot);
                                } else {
                                    if (pinv.func_70445_o().func_77973_b().equals(slot.func_75211_c().func_77973_b())){
                                        // Same items merge up to the slot's max. A slot with 60 of
                                        // 64 and 20 held takes 4, leaving 16 on the cursor; a full
                                        // slot takes nothing.
                                        int maxExtraItems = slot.func_75211_c().func_77976_d() - slot.func_75211_c().func_190916_E();
                                        int placeAmount = pinv.func_70445_o().func_190916_E() > maxExtraItems ? maxExtraItems : pinv.func_70445_o().func_190916_E();
                                        if (placeAmount > 0){
                                            pinv.func_70445_o().func_190918_g(placeAmount);
                                            if (pinv.func_70445_o().func_190926_b()){
                                                pinv.func_70437_b(ItemStack.field_190927_a);
                                            }
                                            slot.func_75211_c().func_190917_f(placeAmount);
                                            slot.func_75218_e();
                                        }
                                    }
                                    else {
                                        // For a different item, the held and slot stacks swap, and
                                        // the popup opens for the newly placed one.
                                        heldItemStack = pinv.func_70445_o();
                                        if (heldItemStack.func_190916_E() <= heldItemStack.func_77976_d()) {
                                            pinv.func_70437_b(slot.func_75211_c());
                                            slot.func_75215_d(heldItemStack);
                                            openInputPopup(slot);
                                        }
                                    }
                                }
                            }
                            return ItemStack.field_190927_a;
                        case 1: // Right click; in config mode with nothing held it toggles the slot lock
                            if (isConfigMode && pinv.func_70445_o().func_190926_b()) {
                                Set<Integer> lockedInventorySlotIds = inventoryManager.getCodingInventory().getLockedInventorySlotIds();
                                if (!lockedInventorySlotIds.remove(slot.getSlotIndex())) {
                                    lockedInventorySlotIds.add(slot.getSlotIndex());
                                }
                                return ItemStack.field_190927_a;
                            }
                            // Outside config mode, a right click with nothing held neither picks
                            // up nor splits the slot stack.
                            if (pinv.func_70445_o().func_190926_b()) {
                                return ItemStack.field_190927_a;
                            }
                            // Places exactly one item: into an empty slot by splitting one off the
                            // held stack, or onto a matching stack that is below its max. Any
                            // other combination is ignored.
                            if (slot.func_75211_c().func_190926_b() || (pinv.func_70445_o().func_77973_b().equals(slot.func_75211_c().func_77973_b()) && slot.func_75211_c().func_190916_E() < slot.func_75211_c().func_77976_d())) {
                                if (slot.func_75211_c().func_190926_b()) {
                                    slot.func_75215_d(pinv.func_70445_o().func_77979_a(1));
                                } else {
                                    pinv.func_70445_o().func_190918_g(1);
                                    slot.func_75211_c().func_190917_f(1);
                                    slot.func_75218_e();
                                }
                                if (pinv.func_70445_o().func_190926_b()) {
                                    pinv.func_70437_b(ItemStack.field_190927_a);
                                }
                                openInputPopup(slot);
                                return ItemStack.field_190927_a;
                            } else {
                                return ItemStack.field_190927_a;
                            }
                        default:
                            throw new Error();
                    }
                case QUICK_CRAFT: // Stop drag-click into slots in coding area
                    // Each drag step places at most one item. Into an empty slot it splits one off
                    // the cursor and may open the popup; onto a matching stack it adds one only if
                    // there is room.
                    ItemStack heldItemStack = pinv.func_70445_o();
                    if (heldItemStack.func_190926_b()) return ItemStack.field_190927_a;
                    if (slot.func_75211_c().func_190926_b()) {
                        slot.func_75215_d(heldItemStack.func_77979_a(1));
                        if (heldItemStack.func_190926_b()){
                            pinv.func_70437_b(ItemStack.field_190927_a);
                        }
                        openInputPopup(slot);
                        return ItemStack.field_190927_a;
                    }
                    if (heldItemStack.func_77973_b().equals(slot.func_75211_c().func_77973_b())){
                        int maxExtraItems = slot.func_75211_c().func_77976_d() - slot.func_75211_c().func_190916_E();
                        if (maxExtraItems > 0) {
                            heldItemStack.func_190918_g(1);
                            if (heldItemStack.func_190926_b()) {
                                pinv.func_70437_b(ItemStack.field_190927_a);
                            }
                            slot.func_75211_c().func_190917_f(1);
                            slot.func_75218_e();
                        }
                    }
                    return ItemStack.field_190927_a;
                // All remaining click types, such as number-key swaps, are swallowed on coding
                // slots.
                default:
                    return ItemStack.field_190927_a;
            }

        } else // Handle programming slot
            if (slot instanceof ProgrammingSlot) {
            switch (clickType) {
                case QUICK_MOVE:
                    // Shift-click to append a single icon to the program
                    ItemStack itemStack = slot.func_75209_a(1);
                    // One icon has already been taken from the programming slot. A result of -1
                    // means the append failed; any other value is the coding inventory index where
                    // the icon landed. On failure the icon goes back, either as the slot's whole
                    // stack if the slot is now empty, or added to what remains.
                    int placedInventoryIndex = inventoryManager.getCodingInventory().appendStackWithSmartIndentation(itemStack);
                    if (placedInventoryIndex == -1) {
                        // Append failed; return the icon to the slot in the programming section
                        if (slot.func_75211_c().func_190926_b()) {
                            slot.func_75215_d(itemStack);
                        } else {
                            slot.func_75211_c().func_190917_f(itemStack.func_190916_E());
                            slot.func_75218_e();
                        }
                    } else {
                        if (player.field_70170_p.field_72995_K) {// Only scroll on the client
                            slotManager.getCodingInventorySlotManager().scrollSlotToView(placedInventoryIndex);
                        }
                        // Open the input popup for icons that hold a value
                        Slot placedSlot = slotManager.getCodingInventorySlotManager().getSlot(placedInventoryIndex);
                        // The placed index is mapped back to a displayed slot, and the popup is
                        // offered only when that slot is a CodingSlot.
                        if (placedSlot instanceof CodingSlot) {
                            openInputPopup(placedSlot);
                        }
                    }
                    return ItemStack.field_190927_a;
                case PICKUP: // Fall through
                case PICKUP_ALL:
                    if (clickType != ClickType.PICKUP) {
                        func_184996_a(slotId, clickedButton, ClickType.PICKUP, player);
                    }
                    switch (clickedButton) {
                        case 0: // Left-click
                            ItemStack heldItemStack = pinv.func_70445_o();
                            if (slot.func_75211_c().func_190926_b()) {
                                // Empty slot so clicking returns the held item
                                if (!heldItemStack.func_190926_b()) {
                                    pinv.func_70437_b(ItemStack.field_190927_a);
                                    inventoryManager.getProgrammingInventory().returnItemStack(heldItemStack);
                                }
                                return ItemStack.field_190927_a;
                            }
                            // Picking up always takes a single icon. A different icon already held
                            // is sent back to the programming inventory rather than swapped into
                            // the slot.
                            if (heldItemStack.func_190926_b() || !heldItemStack.func_77973_b().equals(slot.func_75211_c().func_77973_b())) {
                                // Switch held stack for a single item from this slot
                                pinv.func_70437_b(slot.func_75209_a(1));
                                if (!heldItemStack.func_190926_b()) {
                                    inventoryManager.getProgrammingInventory().returnItemStack(heldItemStack);
                                }
                                return ItemStack.field_190927_a;
                            }
                            // Same item as held - add 1 item
                            if (heldItemStack.func_190916_E() < heldItemStack.func_77976_d()) {
                                heldItemStack.func_190917_f(1);
                                slot.func_75211_c().func_190918_g(1);
                                slot.func_75218_e();
                            }
                            return ItemStack.field_190927_a;
                        case 1: // Right click
                            // Discard held item
                            heldItemStack = pinv.func_70445_o();
                            // A right click returns one held icon to the programming inventory. An
                            // empty cursor does nothing, and the slot itself is never touched.
                            if (!heldItemStack.func_190926_b()) {
                                Item heldItem = heldItemStack.func_77973_b();
                                heldItemStack.func_190918_g(1);
                                if (heldItemStack.func_190926_b()) {
                                    pinv.func_70437_b(ItemStack.field_190927_a);
                                }
                                inventoryManager.getProgrammingInventory().returnItemStack(new ItemStack(heldItem, 1));
                            }
                            return ItemStack.field_190927_a;
                        default:
                            throw new Error();
                    }
                // Other click types, including number-key swaps, are ignored on programming slots.
                default:
                    return ItemStack.field_190927_a;
            }
        } else {
            // Stop shift-clicking anywhere else in the GUI
            if (clickType == ClickType.QUICK_MOVE || clickType == ClickType.SWAP || clickType == ClickType.PICKUP_ALL) {
                // Plain pickup, throw, clone and drag clicks on other slots still reach vanilla
                // handling below.
                return ItemStack.field_190927_a;
            }
        }

        // Default handling for all other slots
        return super.func_184996_a(slotId, clickedButton, clickType, player);
    }

    /**
     * Opens the input popup for icons placed in the given slot that hold a value
     */
    public void openInputPopup(Slot placedSlot) {
        ItemStack placedItemStack = placedSlot.func_75211_c();
        // No popup appears in config mode, for non-icon stacks, or before a handler is registered.
        // Icons that hold no value return without showing anything.
        if (!inventoryManager.isConfigMode() && (placedItemStack.func_77973_b() instanceof ItemProgrammingIcon) && popupHandler != null) {
            GUIPopupHandler.PopupType type;
            ItemProgrammingIcon item = (ItemProgrammingIcon) placedItemStack.func_77973_b();
            if (item instanceof ItemNumber) {
                type = GUIPopupHandler.PopupType.NUMBER;
            } else if (item instanceof ItemVariable) {
                type = GUIPopupHandler.PopupType.VARIABLE;
            } else if (item instanceof ItemString || item instanceof ItemComment) {
                // Comment icons reuse the string popup.
                type = GUIPopupHandler.PopupType.STRING;
            } else if (item instanceof ItemBlockName) {
                type = GUIPopupHandler.PopupType.BLOCK_NAME;
            } else if (item instanceof ItemItemName) {
                type = GUIPopupHandler.PopupType.ITEM_NAME;
            } else {
                return;
            }
            // The popup is anchored one slot height below the slot's top-left corner and is given
            // the slot's container index. For example, a slot at y 40 places it at 40 plus
            // SLOT_SIZE.
            popupHandler.showPopup(type, placedSlot.field_75223_e, placedSlot.field_75221_f + GuiConstants.SLOT_SIZE, placedSlot.field_75222_d);
        }
    }

    // Made public so slots can be added from outside this class
    @Override
    public Slot func_75146_a(Slot slot) {
        return super.func_75146_a(slot);
    }

    /**
     * Call-back interface for showing a popup to edit icons that hold a value
     */
    public interface GUIPopupHandler {
        /**
         * Receives the screen position for the popup and the container index of the slot whose
         * icon is being edited.
         */
        void showPopup(PopupType type, int displayX, int displayY, int slotId);

        // VARIABLE: Variable icon only
        // NUMBER: Number icon only
        // STRING: String icon
        // BLOCK_NAME: Block Name icon
        // ITEM_NAME: Item Name icon
        enum PopupType {
            VARIABLE, NUMBER, STRING, BLOCK_NAME, ITEM_NAME
        }
    }

}
