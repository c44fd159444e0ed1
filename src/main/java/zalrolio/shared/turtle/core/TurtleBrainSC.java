/*
 * Adapts the ComputerCraft turtle brain to a tile with no computer. Inventory calls go to the
 * tile's turtle slots, each update only ticks the attached upgrades, and a successful teleport to
 * another position fires a TurtleTeleportEvent through EventManager. The owner is looked up again
 * on every call, so the brain always acts on whichever tile currently holds it.
 */
package zalrolio.shared.turtle.core;

import zalrolio.event.EventManager;
import zalrolio.event.TurtleTeleportEvent;
import zalrolio.shared.turtle.block.TileTurtleSC;

import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.shared.turtle.core.TurtleBrain;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The brain of a TileTurtleSC: a turtle brain without a computer. The programs of TurtleExecutor
 * drive it through the turtle commands.
 */
public class TurtleBrainSC extends TurtleBrain {
	
	public TurtleBrainSC(TileTurtleSC tile) {
		super(tile);
	}
	
	/**
	 * The 16 turtle slots of the tile's InventoryManager, not the tile's whole flat inventory.
	 * Read through the current owner, which changes when the turtle moves.
	 */
	@Override
	public IInventory getInventory() {
		// The owner must be a TileTurtleSC, since the cast has no fallback.
		return ((TileTurtleSC) this.getOwner()).getInventoryManager().getTurtleInventory();
	}
	
	//No computer to run: only the upgrades tick
	@Override
	public void update() {
		// Every side is visited, and a side with no upgrade is skipped.
		for(TurtleSide side: TurtleSide.values()) {
			ITurtleUpgrade upgrade = this.getUpgrade(side);
			if(upgrade != null) {
				upgrade.update(this, side);
			}
		}
	}
	
	@Override
	public boolean teleportTo(World world, BlockPos pos) {
		// The start position is taken before the move so that the event can carry both the origin
		// and the target.
		BlockPos from = this.getPosition();
		boolean moved = super.teleportTo(world, pos);
		// After a move the owner is the new tile at pos.
		if(moved && !from.equals(pos)) {
			EventManager.getInstance().fireTurtleTeleportEvent(new TurtleTeleportEvent((TileTurtleSC) this.getOwner(), world, from, pos));
		}
		return moved;
	}
}
