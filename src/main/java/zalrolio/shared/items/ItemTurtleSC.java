/*
 * Makes the turtle item for BlockTurtleSC, built on ComputerCraft's ItemTurtle.
 */
package zalrolio.shared.items;

import zalrolio.shared.turtle.block.BlockTurtleSC;

import dan200.computercraft.shared.turtle.items.ItemTurtle;

public class ItemTurtleSC extends ItemTurtle {
    public ItemTurtleSC(BlockTurtleSC block, Properties settings) {
        super(block, settings);
    }
}
