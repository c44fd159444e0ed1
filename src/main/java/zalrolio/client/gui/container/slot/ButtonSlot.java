/*
 * Base for slots that act as buttons rather than storage. func_75214_a and func_82869_a return
 * false for every input, so a subclass's onSlotClicked is the only way a click does anything, and
 * the click handling code has to call it.
 */
package zalrolio.client.gui.container.slot;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot that shows a button image (index 0 of its inventory) and reacts to clicks instead of
 * holding items.
 *
 */
public abstract class ButtonSlot extends Slot {

    public ButtonSlot(IInventory inventory, int xPosition, int yPosition) {
        // Always index 0, so every button on one inventory shows the same stack.
        super(inventory, 0, xPosition, yPosition);
    }

    /**
     * Method triggered when the slot is clicked.
     */
    public abstract void onSlotClicked(ClickType clickType, int clickedButton, PlayerEntity player);

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public boolean func_82869_a(PlayerEntity player) {
        return false;
    }
}
