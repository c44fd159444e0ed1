/*
 * Holds the program the player lays out as a scrollable grid of icon stacks, and recompiles it
 * after slot changes, appends, clears and config loading. Each compile goes through
 * TurtleLangCompiler, marks every covered icon with its errors and switches the play button
 * between its two images. InventoryManager supplies the config-mode flag and the
 * ProgrammingInventory, which takes back stacks removed by clearFullProgram and provides the
 * entries that initializeConfigItems lays out. appendStackWithSmartIndentation places a new icon
 * after the last used slot, starting new rows and shifting the indent around block keywords.
 */
package zalrolio.client.gui.inventories;

import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.container.TurtleContainerSC;
import zalrolio.client.gui.container.slot.CodingSlot;
import zalrolio.client.gui.container.slotmanager.InventorySlotManager;
import zalrolio.client.gui.inventories.checkcode.StackErrorCouple;
import zalrolio.client.gui.inventories.config.CodeItemEntry;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemProgrammingIcon;
import zalrolio.shared.turtle.core.code.compiler.CompileResult;
import zalrolio.shared.turtle.core.code.compiler.TurtleLangCompiler;
import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CodingInventory extends Inventory {
	////////////
	// fields //
	////////////

	private final InventoryManager inventoryManager;

	/**
	 * Shows its primary image after a compile with no errors or a full clear, and its other image
	 * when the last compile found errors.
	 */
	private final ToggleButtonInventory playButtonInventory;

	/**
	 * Null until the first compile, after func_174888_l clears the grid, and whenever compileCode
	 * runs in config mode.
	 */
	private CompileResult compileResult = null;

	/**
	 * Slot indices that clearFullProgram leaves in place unless its flag is true; the setter keeps
	 * the passed set itself.
	 */
	private Set<Integer> lockedInventorySlotIds = new HashSet<>();


	////////////////////////
	// getters / setters //
	//////////////////////

	public Set<Integer> getLockedInventorySlotIds() {
		return lockedInventorySlotIds;
	}

	public void setLockedInventorySlotIds(Set<Integer> lockedInventorySlotIds) {
		this.lockedInventorySlotIds = lockedInventorySlotIds;
	}

	/////////////////////
	// override methods //
	/////////////////////

	@Override
	public Slot createSlot(int index, int xPosition, int yPosition) {
		// Each slot made here recompiles the program after the base func_75218_e runs.
		return new CodingSlot(this, index, xPosition, yPosition) {
			@Override
			public void func_75218_e() {
				super.func_75218_e();
				CodingInventory.this.compileCode();
			}
			@Override
			public void func_75215_d(ItemStack stack) {
				
				ItemStack oldStack = field_75224_c.func_70301_a(index);

		        // When func_77989_b reports the new stack equal to the one already in this slot,
		        // nothing would change, so the base func_75215_d is skipped.
		        if (!ItemStack.func_77989_b(stack, oldStack)) {
		        	super.func_75215_d(stack);
		        }
			}
		};
	}


	///////////////////
	// local methods //
	///////////////////

	public void clearFullProgram(boolean clearLockedInvSlots) {
		// func_70302_i_ is the total slot count, so rows scrolled out of view are cleared too; a
		// locked slot is skipped only when clearLockedInvSlots is false.
		for (int i = 0; i < func_70302_i_(); i++) {
			if (clearLockedInvSlots || !lockedInventorySlotIds.contains(i)) {
				ItemStack itemStack = func_70304_b(i);
        		// The slot is emptied either way; only stacks that fail func_190926_b are handed
        		// back to the ProgrammingInventory.
        		if (!itemStack.func_190926_b()) {
        			inventoryManager.getProgrammingInventory().returnItemStack(itemStack);
        		}
			}
		}
		// A single compile after the loop refreshes the error markers and the play button for the
		// cleared grid.
		compileCode();
	}

	public CompileResult getCompileResult() {
		return compileResult;
	}

	@Override
	public void func_174888_l() {
		// After the base clear, the play button returns to its primary image and the old result is
		// dropped, so codeHasCompileErrors reports errors until the next compile.
		super.func_174888_l();
		playButtonInventory.showPrimaryImage(true);
		compileResult = null;
	}

	@Override
	public ItemStack func_70304_b(int i) {
		ItemStack stack = func_70301_a(i);
		func_70299_a(i, ItemStack.field_190927_a);
		return stack;
	}

	public InventorySlotManager getCodingInventorySlotManager() {
		// Any open container other than a TurtleContainerSC yields null, so callers must check the
		// result.
		Container container = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
		if (container instanceof TurtleContainerSC) {
			return ((TurtleContainerSC) container).getSlotManager().getCodingInventorySlotManager();
		}

		return null;
	}

	public void scrollToRow(int topRow) {
		Container container = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
		if (container instanceof TurtleContainerSC) {
			((TurtleContainerSC) container).getSlotManager().getCodingInventorySlotManager().scrollToRow(topRow);
		}
	}

	public CodingInventory(InventoryManager inventoryManager, ToggleButtonInventory playButtonInventory) {
		// Takes a total slot count separate from columns times visible rows, so the grid can hold
		// more rows than it shows at once.
		super(GuiConstants.CODING_INVENTORY_COLUMNS, GuiConstants.CODING_INVENTORY_VISIBLE_ROWS, GuiConstants.CODING_INVENTORY_TOTAL_SLOTS);
		this.inventoryManager = inventoryManager;
		this.playButtonInventory = playButtonInventory;
	}
	
	public void compileCode() {
		// In config mode nothing is compiled: the result is nulled, and the error markers and play
		// button keep their current state.
		if (inventoryManager.isConfigMode()) {
			compileResult = null;
			return;
		}
		
		try {
			// The compiler reads the backing array directly, so slot i is code position i for the
			// error spans below.
			compileResult = TurtleLangCompiler.compile(inventory);
		}
		catch (SyntaxException e) {
			// A SyntaxException becomes a result with no program and that exception as its only
			// error, so the marking below still runs.
			compileResult = new CompileResult(null, Arrays.asList(e));
		}

		
		// Each icon an error's span covers shows that error; the other icons lose theirs.
		List<StackErrorCouple> stackErrorCouples = new ArrayList<>();
		for (ItemStack stack : inventory) {
			// One couple per slot keeps the list aligned with slot indices; slots that pass
			// func_190926_b get null in place of a stack.
			stackErrorCouples.add(new StackErrorCouple(stack.func_190926_b() ? null : stack, new ArrayList<CompileException>()));
		}
		for (CompileException error : compileResult.getCompileExceptions()) {
			// Spans are inclusive and clamped to the grid: an error from -1 to 2 marks slots 0, 1
			// and 2, and an end past the last slot stops at the last slot.
			for (int i = Math.max(error.getCodeStartIndex(), 0); i <= error.getCodeEndIndex() && i < stackErrorCouples.size(); i++) {
				stackErrorCouples.get(i).addErrorToCouple(error);
			}
		}
		for (StackErrorCouple stackErrorCouple : stackErrorCouples) {
			stackErrorCouple.updateDisplay();
		}

		boolean hasCompileErrors = !compileResult.getCompileExceptions().isEmpty();
		playButtonInventory.showPrimaryImage(!hasCompileErrors);
		
	}

	public boolean codeHasCompileErrors() {
		// Null counts as failing, which covers config mode and a grid cleared since the last
		// compile.
		return compileResult == null || !compileResult.getCompileExceptions().isEmpty();
	}
	
	public void initializeConfigItems(boolean inConfigMode) {
		if (!inConfigMode) {
			return;
		}
		// Clearing through the override also drops the compile result and resets the play button.
		func_174888_l();
		int i = 0;
		ProgrammingInventory inv = inventoryManager.getProgrammingInventory();
		List<CodeItemEntry> items = inv.getCodeItemEntries();
		
		for (CodeItemEntry codeItemEntry : items) {
			int amount = codeItemEntry.getAmount();
						
			// Entries fill consecutive slots in list order, each split into stacks of at most
			// func_70297_j_: with the inherited limit of 64, an amount of 150 takes three slots
			// holding 64, 64 and 22. Once the slots run out, the remaining amounts are not placed.
			while (amount > 0 && i < func_70302_i_()) {
				int stackAmount = amount > func_70297_j_() ? func_70297_j_() : amount;
				ItemStack itemStack = inv.getProgrammingIconRetriever().getItemStackFromIdAndAmount(codeItemEntry.getIconId(), stackAmount);
				func_70299_a(i++, itemStack);
				amount -= stackAmount;
			}
		}
	}

	/**
	 * Returns the slot where itemStack was placed, or -1 when nothing was placed; only a
	 * successful placement triggers a recompile. Placement always follows the last used slot, so
	 * gaps earlier in the grid are ignored.
	 */
	public int appendStackWithSmartIndentation(ItemStack itemStack) {
		int lastItemIndex = func_70302_i_() - 1;
		
		// Scans back from the final slot to find the last slot that fails func_190926_b; -1 means
		// the grid is empty.
		while (lastItemIndex >= 0 && inventory[lastItemIndex].func_190926_b()) {
			lastItemIndex--;
		}
		
		// Refuses when the final slot is already used, when the stack passes func_190926_b, or
		// when its item is not an ItemProgrammingIcon, which the casts below depend on.
		if (lastItemIndex >= func_70302_i_() - 1 ||
			itemStack.func_190926_b() ||
			!(itemStack.func_77973_b() instanceof ItemProgrammingIcon)) {
			return -1;
		}
		
		if (lastItemIndex == -1) {
			func_70299_a(0, itemStack);
			compileCode();
			return 0;
		}
		
		int currentIndentation = 0;
		
		// Integer division rounds down to the row start: with 8 columns, a last item at 10 gives
		// row start 8.
		int currentRowStartIndex = lastItemIndex / columns * columns;

		// Indentation is the number of blank slots at the start of that row before its first
		// stack.
		for (int i = currentRowStartIndex; i < lastItemIndex; i++) {
			if (inventory[i].func_190926_b()) {
				currentIndentation++;
			}
			else {
				break;
			}
		}
		
		Item lastItem = inventory[lastItemIndex].func_77973_b();
		
		int nextRowStartIndex = currentRowStartIndex + columns;
		
		boolean shouldIncrementAfter = shouldIncrementIndentAfter((ItemProgrammingIcon) lastItem);
		boolean shouldDecrementBefore = shouldDecrementIndentBefore((ItemProgrammingIcon) itemStack.func_77973_b());
		
		// A new row starts when the new icon begins or closes a block, when the last icon ends or
		// opens one, or when the last icon sits in the row's final column.
		boolean shouldIncrementLine = shouldIncrementLineBefore((ItemProgrammingIcon) itemStack.func_77973_b()) ||
				shouldIncrementLineAfter((ItemProgrammingIcon) lastItem) ||
				(lastItemIndex + 1) % columns == 0 ||
				shouldIncrementAfter || shouldDecrementBefore;
		
		int index = shouldIncrementLine ? nextRowStartIndex + currentIndentation : lastItemIndex + 1;
		
		// When exactly one indentation rule applies, the index moves one slot right or left; ELSE
		// after THEN matches both, so it keeps THEN's indentation. With 8 columns and DO at slot
		// 10 after two blanks, the next plain icon goes to 16 + 2 = 18 and then shifts to 19.
		if (shouldIncrementAfter != shouldDecrementBefore) {
			if (shouldIncrementAfter) {
				// The right shift is skipped when index is already the row's last column, since it
				// would wrap into the next row.
				if ((index + 1) % columns != 0) {
					index += 1;
				}
			}
			else if (currentIndentation > 0) {
				// Outdenting stops at indentation 0, so a closing icon on an unindented row stays
				// at the row start.
				index -= 1;
			}
		}
		
		// A new row below the grid's last row places nothing and skips the compile.
		if (index >= func_70302_i_()) {
			return -1;
		}
		else {
			func_70299_a(index, itemStack);
			compileCode();
			return index;
		}
	}

	/**
	 * END, ELSE_IF and ELSE close the block they follow, so they land one slot left on a new row.
	 */
	private static boolean shouldDecrementIndentBefore(ItemProgrammingIcon item) {
		return 	item == RegistrySC.ModItems.END.get() || item == RegistrySC.ModItems.ELSE_IF.get() ||
				item == RegistrySC.ModItems.ELSE.get();
	}

	/**
	 * DO, THEN and ELSE open a block, so the icon after them goes on a new row one slot further
	 * right.
	 */
	private static boolean shouldIncrementIndentAfter(ItemProgrammingIcon item) {
		return 	item == RegistrySC.ModItems.DO.get() ||
				item == RegistrySC.ModItems.THEN.get() ||
				item == RegistrySC.ModItems.ELSE.get();
	}
	
	private static boolean shouldIncrementLineBefore(ItemProgrammingIcon item) {
		return 	item == RegistrySC.ModItems.REPEAT.get() || item == RegistrySC.ModItems.WHILE.get() ||
				item == RegistrySC.ModItems.FOR.get() || item == RegistrySC.ModItems.IF.get() ||
				shouldDecrementIndentBefore(item);
	}
	
	private static boolean shouldIncrementLineAfter(ItemProgrammingIcon item) {
		return 	item == RegistrySC.ModItems.END.get() || shouldIncrementIndentAfter(item);
	}
}
