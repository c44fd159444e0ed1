/*
 * Creates the button, coding, palette, turtle and player inventories, and joins those in the
 * inventories list into one flat slot index space, each taking the next run of indices. It also
 * holds the config-mode flag. In config mode the coding grid is filled from the configured code
 * item entries, and its contents can be read back as new entries. Outside config mode the palette
 * shows how many of each allowed icon remain unused. onGUIOpen runs that setup in a fixed order.
 */
package zalrolio.client.gui.inventories;

import zalrolio.client.gui.ProgrammingIconRetriever;
import zalrolio.client.gui.inventories.config.CodeItemEntry;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemProgrammingIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.ArrayUtils;

public class InventoryManager {

	private final CodingInventory codingInventory;
	private final ProgrammingInventory programmingInventory;
	private final ToggleButtonInventory playButton;
	private final ActionButtonInventory closeButton;
	private final ActionButtonInventory garbageButton;
	private final ProgrammingIconRetriever programmingIconRetriever;
	private final ActionButtonInventory inventoryScreenButton;
	private final TurtleInventory turtleInventory;
	private final CCSCPlayerInventory playerInventory;
	private final ActionButtonInventory terminalScreenButton;
	private final ActionButtonInventory programmingScreenButton;
	/**
	 * This order fixes the combined index space used by getStackInSlot and the other index
	 * methods; an inventory missing from the list has no combined index.
	 */
	private final List<Inventory> inventories;
	/**
	 * compileCode skips compiling while this is true, and correctProgrammingInventoryContents
	 * returns at once.
	 */
	private boolean configMode = false;

	public CodingInventory getCodingInventory() { return codingInventory; }

	public ProgrammingInventory getProgrammingInventory() { return programmingInventory; }

	public ToggleButtonInventory getPlayButton() {
		return playButton;
	}

	public ActionButtonInventory getGarbageButton() {
		return garbageButton;
	}

	public ActionButtonInventory getInventoryScreenButton() {
		return inventoryScreenButton;
	}

	public TurtleInventory getTurtleInventory() {
		return turtleInventory;
	}

	public CCSCPlayerInventory getPlayerInventory() {
		return playerInventory;
	}

	public ActionButtonInventory getTerminalButton() {
		return terminalScreenButton;
	}

	public ActionButtonInventory getProgrammingScreenButton() { return programmingScreenButton; }

	public InventoryManager(ProgrammingIconRetriever programmingIconRetriever) {
		this.programmingIconRetriever = programmingIconRetriever;

		// The play button is built before the coding inventory because CodingInventory's
		// constructor takes it.
		playButton = new ToggleButtonInventory(
				new ItemStack(RegistrySC.ModItems.BUTTON_RUN.get()),
				new ItemStack(RegistrySC.ModItems.BUTTON_STOP.get()));
		closeButton = new ActionButtonInventory(new ItemStack(RegistrySC.ModItems.BUTTON_CLOSE.get()));
		garbageButton = new ActionButtonInventory(new ItemStack(RegistrySC.ModItems.BUTTON_GARBAGE.get()));
		programmingScreenButton = new ActionButtonInventory(new ItemStack(RegistrySC.ModItems.BUTTON_PROGRAMMING_SCREEN.get()));
		inventoryScreenButton = new ActionButtonInventory(new ItemStack(RegistrySC.ModItems.BUTTON_TURTLE_INVENTORY_SCREEN.get()));
		terminalScreenButton = new ActionButtonInventory(new ItemStack(RegistrySC.ModItems.BUTTON_TERMINAL_SCREEN.get()));

		codingInventory = new CodingInventory(this, playButton);
		programmingInventory = new ProgrammingInventory(this, this.programmingIconRetriever);
		playerInventory = new CCSCPlayerInventory();
		turtleInventory = new TurtleInventory();

		inventories = new ArrayList<Inventory>();
		inventories.add(turtleInventory);
		inventories.add(playerInventory);
		inventories.add(codingInventory);
		inventories.add(programmingInventory);
		inventories.add(closeButton);
		inventories.add(playButton);
		inventories.add(programmingScreenButton);
		inventories.add(inventoryScreenButton);
		inventories.add(terminalScreenButton);
	}

	/**
	 * Sums func_70302_i_ over the listed inventories only.
	 */
	public int getSizeInventory() {
		int totalSlots = 0;

		for (Inventory inventory : inventories) {
			totalSlots += inventory.func_70302_i_();
		}

		return totalSlots;
	}

	public boolean isEmpty() {
		for (Inventory inventory : inventories) {
			if (!inventory.func_191420_l()) {
				return false;
			}
		}

		return true;
	}

	public ItemStack getStackInSlot(int index) {
		// Walks the list subtracting each size: if the first inventory had 16 slots, index 20
		// would be slot 4 of the second. An index past the total returns ItemStack.field_190927_a.
		for (Inventory inventory : inventories) {
			int size = inventory.func_70302_i_();
			if (index < size) {
				return inventory.func_70301_a(index);
			}
			index -= size;
		}

		return ItemStack.field_190927_a;
	}

	public ItemStack removeStackFromSlot(int index) {
		// Goes through setInventorySlotContents, so the same index mapping and the target
		// inventory's own write rules apply.
		ItemStack stack = this.getStackInSlot(index);
		setInventorySlotContents(index, ItemStack.field_190927_a);
		return stack;
	}

	public ItemStack decrStackSize(int index, int count) {
		for (Inventory inventory : inventories) {
			int size = inventory.func_70302_i_();
			if (index < size) {
				return inventory.func_70298_a(index, count);
			}
			index -= size;
		}

		return ItemStack.field_190927_a;
	}

	public void setInventorySlotContents(int index, ItemStack stack) {
		// An index past the total is ignored without error.
		for (Inventory inventory : inventories) {
			int size = inventory.func_70302_i_();
			if (index < size) {
				inventory.func_70299_a(index, stack);
				return;
			}
			index -= size;
		}
	}

	/**
	 * Sums stack counts per icon id and skips blank stacks and non-ItemProgrammingIcon items, so
	 * two stacks of one icon holding 3 and 5 give that id 8.
	 */
	private Map<Integer, Integer> getInventoryCodeItemCount(ItemStack[] inventory) {
		Map<Integer, Integer> iconsInInventory = new HashMap<Integer, Integer>();

		for (ItemStack stack : inventory) {
			if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemProgrammingIcon) {
				ItemProgrammingIcon item = (ItemProgrammingIcon) stack.func_77973_b();
				int index = programmingIconRetriever.getProgrammingIconId(item);
				int amount = stack.func_190916_E();
				int storedAmount = iconsInInventory.getOrDefault(index, 0);
				iconsInInventory.put(index, storedAmount + amount);
			}
		}

		return iconsInInventory;
	}

	/**
	 * Rewrites palette slot invIndex from the CodeItemEntry at the same position: its allowed
	 * amount minus the count used in the grid and heldItem. For example, 10 allowed, 3 placed and
	 * 1 held leaves 6. With infinite code items, each slot shows 1 instead.
	 */
	private void correctProgrammingInventoryContents(ItemStack heldItem) {
		if (configMode) {
			return;
		}

		// heldItem is counted with the grid so that a stack in hand is not shown as still
		// available.
		ItemStack[] usedCodeItems = ArrayUtils.addAll(codingInventory.getInventory(), new ItemStack[] { heldItem });
		Map<Integer, Integer> usedCodeItemIdCountMap = getInventoryCodeItemCount(usedCodeItems);
		List<CodeItemEntry> codeItemEntries = programmingInventory.getCodeItemEntries();

		// Entries with no used stacks get 0 so that the unboxing get below never meets a missing
		// key.
		for (CodeItemEntry codeItemEntry : codeItemEntries) {
			if (!usedCodeItemIdCountMap.containsKey(codeItemEntry.getIconId())) {
				usedCodeItemIdCountMap.put(codeItemEntry.getIconId(), 0);
			}
		}

		for (int invIndex = 0; invIndex < codeItemEntries.size(); invIndex++) {
			CodeItemEntry codeItemEntry = codeItemEntries.get(invIndex);
			int iconId = codeItemEntry.getIconId();
			int usedCodeItemCount = usedCodeItemIdCountMap.get(iconId);
			int numUnusedItems = codeItemEntry.getAmount() - usedCodeItemCount;
			programmingInventory.func_70299_a(invIndex, programmingIconRetriever.getItemStackFromIdAndAmount(iconId,
					getProgrammingInventory().getHasInfiniteCodeItems() ? 1 : numUnusedItems));
		}
	}
	
	
	public void setConfigMode(boolean configMode) {
		this.configMode = configMode;
	}
	
	public boolean isConfigMode() {
		return configMode;
	}
	
	public void setCodeItemEntries(List<CodeItemEntry> codeItemEntries) {
		programmingInventory.setCodeItemEntries(codeItemEntries);
	}
	
	/**
	 * Turns the grid's current contents into one entry per icon id with its total count, sorted by
	 * CodeItemEntry's own ordering.
	 */
	public List<CodeItemEntry> getNewConfigItems() {
		List<CodeItemEntry> newCodeItemEntries = new ArrayList<CodeItemEntry>();

		Map<Integer, Integer> codeItemIdCountMap = getInventoryCodeItemCount(this.codingInventory.getInventory());

		for (Map.Entry<Integer, Integer> entry : codeItemIdCountMap.entrySet()) {
			newCodeItemEntries.add(new CodeItemEntry(entry.getKey(), entry.getValue()));
		}
		
		Collections.sort(newCodeItemEntries);
		
		return newCodeItemEntries;
	}
	
	public ActionButtonInventory getCloseButton() {
		return closeButton;
	}
	
	/**
	 * The mode is set first because both initializers and compileCode read it. The grid and
	 * palette are filled before the compile, and the palette correction runs last. Outside config
	 * mode the grid keeps its contents.
	 */
	public void onGUIOpen(PlayerEntity player, boolean configMode) {
		this.configMode = configMode;
		codingInventory.initializeConfigItems(this.configMode);
		programmingInventory.initializeItems(this.configMode);

		codingInventory.compileCode();
		correctProgrammingInventoryContents(ItemStack.field_190927_a);
	}

	/**
	 * Must run before player slots are created, since CCSCPlayerInventory binds new slots to the
	 * PlayerInventory given here.
	 */
	public void setInventoryPlayer(PlayerInventory inventory) {
		playerInventory.setInventoryPlayer(inventory);
	}
}
