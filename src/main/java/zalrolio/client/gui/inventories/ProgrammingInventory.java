/*
 * Holds the programming icons a player takes to build code, and it works in one of two regimes. In
 * config mode, or with infinite items, every slot acts as an endless source of single icons.
 * Otherwise slots hold counted stacks built from the CodeItemEntry list, and they drain or refill
 * as icons are taken and returned. Take, removal and limit checks read the mode live from
 * InventoryManager and the infinite flag, but initializeItems takes its layout from its argument.
 * Scrolling is passed on only after setContainerHandler has supplied a handler.
 */
package zalrolio.client.gui.inventories;

import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.ProgrammingIconRetriever;
import zalrolio.client.gui.container.GuiScreenHandler;
import zalrolio.client.gui.container.TurtleContainerSC;
import zalrolio.client.gui.container.slot.ProgrammingSlot;
import zalrolio.client.gui.container.slotmanager.InventorySlotManager;
import zalrolio.client.gui.inventories.config.CodeItemEntry;
import zalrolio.shared.items.ItemProgrammingIcon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ProgrammingInventory extends Inventory {
    private final InventoryManager inventoryManager;
    private final ProgrammingIconRetriever iconRetriever;

    /**
     * Entry i describes slot i: initializeItems lays them out that way and returnItemStack relies
     * on it. The list is stored as given, not copied.
     */
    private List<CodeItemEntry> codeItemEntries = new ArrayList<>();
    private boolean hasInfiniteCodeItems = false;

    /**
     * Stays null until setContainerHandler is called; until then scrollToRow does nothing.
     */
    private GuiScreenHandler containerHandler = null;

    /**
     * The slot count rounds the icon count up to a whole number of columns. For example, with 8
     * columns and 20 icons, (20 + 7) / 8 = 3 rows, giving 24 slots.
     */
    public ProgrammingInventory(InventoryManager inventoryManager,
                                ProgrammingIconRetriever iconRetriever) {
        // All programming icons + 1 row if needed
        super(GuiConstants.PROGRAMMING_INVENTORY_COLUMNS, GuiConstants.PROGRAMMING_INVENTORY_ROWS,
                (iconRetriever.getOrderedProgrammingIcons().size() + GuiConstants.PROGRAMMING_INVENTORY_COLUMNS - 1)
                        / GuiConstants.PROGRAMMING_INVENTORY_COLUMNS * GuiConstants.PROGRAMMING_INVENTORY_COLUMNS);

        this.inventoryManager = inventoryManager;
        this.iconRetriever = iconRetriever;
    }

    @Override
    public Slot createSlot(int index, int xPosition, int yPosition) {
        return new ProgrammingSlot(this, index, xPosition, yPosition) {
            @Override
            public void func_75218_e() {
                // In config or infinite mode, the slot's stack goes through func_190920_e(1)
                // before the inherited handling. This matches the limit of 1 that func_70297_j_
                // reports in those modes.
                if(inventoryManager.isConfigMode() || hasInfiniteCodeItems)
                    func_75211_c().func_190920_e(1);
                super.func_75218_e();
            }
        };
    }

    public void setCodeItemEntries(List<CodeItemEntry> codeItemEntries) {
        this.codeItemEntries = codeItemEntries;
    }

    public List<CodeItemEntry> getCodeItemEntries() {
        return codeItemEntries;
    }

    public void setHasInfiniteCodeItems(boolean hasInfiniteCodeItems) {
        this.hasInfiniteCodeItems = hasInfiniteCodeItems;
    }

    public boolean getHasInfiniteCodeItems() {
        return hasInfiniteCodeItems;
    }

    /**
     * Taking an icon in counted mode uses the base behaviour. In the other modes it returns a new
     * stack of the requested amount and leaves the slot untouched.
     */
    @Override
    public ItemStack func_70298_a(int index, int amount) {
        ItemStack existing = func_70301_a(index);
        if (existing == null) {
            return null;
        } else if (!inventoryManager.isConfigMode() && !hasInfiniteCodeItems) {
            ItemStack ret = super.func_70298_a(index, amount);
            ItemStack newExisting = func_70301_a(index);
            // If the base call emptied the slot to null, it is refilled with a zero-count stack of
            // the same item. The icon then keeps its place and can be refilled later by
            // returnItemStack.
            if(newExisting == null) {
                func_70299_a(index, new ItemStack(existing.func_77973_b(), 0));
            }
            return ret;
        } else {
            return new ItemStack(existing.func_77973_b(), amount);
        }
    }

    /**
     * In counted mode this delegates to the base class. Otherwise it hands out one copy of the
     * icon, and the slot keeps its contents.
     */
    @Override
    public ItemStack func_70304_b(int index) {
        if (!inventoryManager.isConfigMode() && !hasInfiniteCodeItems) {
            return super.func_70304_b(index);
        } else {
            ItemStack existing = func_70301_a(index);
            if (existing != null) {
                return new ItemStack(existing.func_77973_b(), 1);
            } else {
                return null;
            }
        }
    }

    /**
     * Counted stacks may hold up to 64. In config or infinite mode each slot is limited to 1.
     */
    @Override
    public int func_70297_j_() {
        if (!inventoryManager.isConfigMode() && !hasInfiniteCodeItems) {
            return 64;
        }
        return 1;
    }

    public void initializeItems(boolean inConfigMode) {
        this.func_174888_l();

        // Config mode places every icon from the retriever, in its order, one per slot with count
        // 1. Otherwise slots follow codeItemEntries, with count 1 when infinite.
        if(inConfigMode) {
            List<ItemProgrammingIcon> orderedProgrammingItems = getProgrammingIconRetriever().getOrderedProgrammingIcons();
            for(int i = 0; i < orderedProgrammingItems.size(); ++i){
                ItemProgrammingIcon item = orderedProgrammingItems.get(i);
                func_70299_a(i, new ItemStack(item, 1));
            }
        } else {
            for(int i = 0; i < codeItemEntries.size(); ++i) {
                CodeItemEntry codeItemEntry = codeItemEntries.get(i);
                ItemStack stack = getProgrammingIconRetriever().getItemStackFromIdAndAmount(codeItemEntry.getIconId(), hasInfiniteCodeItems ? 1 : codeItemEntry.getAmount());
                func_70299_a(i, stack);
            }
        }
        // Refilling resets the view to the top row.
        scrollToRow(0);
    }

    /**
     * Puts a returned stack back into the slot of the first entry whose icon matches the item. The
     * entry's icon id is used as an index into the ordered icon list. The result is false only in
     * counted mode when no entry has that icon.
     */
    public boolean returnItemStack(ItemStack itemStack) {
        if (!inventoryManager.isConfigMode() && !hasInfiniteCodeItems) {
            Item item = itemStack.func_77973_b();

            for(int invIndex = 0; invIndex < codeItemEntries.size(); invIndex++) {
                CodeItemEntry codeItemEntry = codeItemEntries.get(invIndex);
                if(iconRetriever.getOrderedProgrammingIcons().get(codeItemEntry.getIconId()).equals(item)) {
                    ItemStack stack = this.inventory[invIndex];
                    // A slot for which func_190926_b is true is replaced by a new stack. Otherwise
                    // the returned count is added to the existing stack.
                    if(stack.func_190926_b()) {
                        this.inventory[invIndex] = new ItemStack(item, itemStack.func_190916_E());
                    } else {
                        stack.func_190917_f(itemStack.func_190916_E());
                    }
                    return true;
                }
            }
            return false;
        } else {
            // With unlimited icons there is nothing to store, so the return always succeeds.
            return true;
        }
    }

    /**
     * This only acts when the handler's container is a TurtleContainerSC; any other container is
     * ignored.
     */
    public void scrollToRow(int newRow) {
        if(containerHandler != null) {
            Container container = containerHandler.getContainerObj();
            if(container instanceof TurtleContainerSC) {
                InventorySlotManager programmingInventorySlotManager = ((TurtleContainerSC) container).getSlotManager().getProgrammingInventorySlotManager();
                programmingInventorySlotManager.scrollToRow(newRow);
            }
        }
    }

    public ProgrammingIconRetriever getProgrammingIconRetriever() {
        return iconRetriever;
    }

    public void setContainerHandler(GuiScreenHandler turtleGuiContainerSC) {
        containerHandler = turtleGuiContainerSC;
    }

    /**
     * Returns the index of the first slot for which func_190926_b is true, or the full length when
     * none is. ProgrammingWidget uses this to size its rows.
     */
    public int countLeadingNonEmptyInventoryItems() {
        for (int i = 0; i < inventory.length; i++) {
            if(this.inventory[i].func_190926_b())
                return i;
        }
        return inventory.length;
    }
}
