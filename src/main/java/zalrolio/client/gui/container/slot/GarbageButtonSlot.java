/*
 * Handles clicks on the garbage-can button, and only PICKUP clicks act. With an empty cursor, a
 * left or right click clears the whole coding program unless the turtle's inventories are locked.
 * With a held stack, a left click returns the whole stack to the programming inventory and a right
 * click returns one item. The lock flag and the inventory manager are read from the turtle tile on
 * each click.
 */
package zalrolio.client.gui.container.slot;

import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.shared.turtle.block.TileTurtleSC;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;

/**
 * Garbage button slot class taking cares of the Garbage can button on the
 * screen.
 *
 */
public class GarbageButtonSlot extends ButtonSlot {
    private final TileTurtleSC tileTurtleSC;

    public GarbageButtonSlot(TileTurtleSC tileTurtleSC, IInventory inventory, int xPosition, int yPosition) {
        super(inventory, xPosition, yPosition);
        this.tileTurtleSC = tileTurtleSC;
    }

    /**
     * Method triggered when the slot is clicked. Remove singular items or whole
     * stacks when this garbage button is clicked.
     */
    @Override
    public void onSlotClicked(ClickType clickType, int clickedButton, PlayerEntity player) {
        if (clickType == ClickType.PICKUP) {
            ItemStack heldItemStack = player.field_71071_by.func_70445_o();
            InventoryManager inventoryManager = this.tileTurtleSC.getInventoryManager();
            switch (clickedButton) {
            //Left mouse button
            case 0:
                if (heldItemStack.func_190926_b()) {
                    if (!this.tileTurtleSC.getInventoriesLocked()) {
                        // The config-mode flag is passed through, so the clear follows the current
                        // mode.
                        inventoryManager.getCodingInventory().clearFullProgram(inventoryManager.isConfigMode());
                    }
                } else {
                    // The cursor is emptied and the same held stack object is handed to the
                    // programming inventory.
                    player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
                    inventoryManager.getProgrammingInventory().returnItemStack(heldItemStack);
                }
                break;
            //Right mouse button
            case 1:
                if (heldItemStack.func_190926_b()) {
                    if (!this.tileTurtleSC.getInventoriesLocked()) {
                        inventoryManager.getCodingInventory().clearFullProgram(inventoryManager.isConfigMode());
                    }
                } else {
                    if (heldItemStack.func_190916_E() > 0) {
                        // Splitting takes one item off the held stack in place: holding 5 returns
                        // a stack of 1 and leaves 4 on the cursor.
                        ItemStack returnItemStack = heldItemStack.func_77979_a(1);
                        inventoryManager.getProgrammingInventory().returnItemStack(returnItemStack);
                    }
                    // Once the last item has been split off, the count is 0 and the cursor is
                    // reset to empty. For example, holding 1 leaves 0, which clears the cursor.
                    if (heldItemStack.func_190916_E() <= 0) {
                        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
                    }
                }
            // Case 1 has no break and falls into this default, which only breaks.
            default:
                break;

            }

        }
    }
}
