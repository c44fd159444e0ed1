/*
 * Mirrors a player inventory as a grid sized from GuiConstants. setInventoryPlayer loads the
 * entries of the given PlayerInventory's field_70462_a into the backing array and keeps the
 * PlayerInventory, and createSlot binds each new PlayerSlot to it.
 */
package zalrolio.client.gui.inventories;

import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.container.slot.PlayerSlot;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class CCSCPlayerInventory extends Inventory {
    private PlayerInventory playerInv = null;

    public CCSCPlayerInventory() {
        super(GuiConstants.PLAYER_INVENTORY_COLUMNS, GuiConstants.PLAYER_INVENTORY_ROWS);
    }
    @Override
    public Slot createSlot(int index, int xPosition, int yPosition) {
        // playerInv stays null until setInventoryPlayer runs, so slots created before that are
        // built with null.
        return new PlayerSlot(playerInv, index, xPosition, yPosition);
    }

    public void setInventoryPlayer(PlayerInventory inventoryPlayer)
    {
        playerInv = inventoryPlayer;
        inventory = inventoryPlayer.field_70462_a.toArray(new ItemStack[] {});
    }
}
