/*
 * Button slot tied to one TileTurtleSC. A PICKUP click calls handlePlayButtonPress on it whichever
 * mouse button was used. Every other click type is ignored, and so are the button number and the
 * player.
 */
package zalrolio.client.gui.container.slot;

import zalrolio.shared.turtle.block.TileTurtleSC;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;

/**
 * Run button slot class: a click runs the turtle's program.
 *
 */
public class RunButtonSlot extends ButtonSlot {
    private final TileTurtleSC tileTurtleSC;

    public RunButtonSlot(TileTurtleSC tileTurtleSC, IInventory inventory, int xPosition, int yPosition) {
        super(inventory, xPosition, yPosition);
        this.tileTurtleSC = tileTurtleSC;
    }

    @Override
    public void onSlotClicked(ClickType clickType, int clickedButton, PlayerEntity player) {
        if (clickType == ClickType.PICKUP) {
            this.tileTurtleSC.handlePlayButtonPress();
        }
    }
}
