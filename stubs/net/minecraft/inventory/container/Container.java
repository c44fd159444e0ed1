// Stand-in for net.minecraft.inventory.container.Container (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class Container {
    public final NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public final List<Slot> field_75151_b = NonNullList.func_191196_a();
    private final ContainerType<?> containerType;
    public final int field_75152_c;
    private final List<IContainerListener> listeners = new ArrayList<>();
    private int dragMode = -1;
    private int dragEvent;
    private final Set<Slot> dragSlots = new LinkedHashSet<>();

    protected Container(ContainerType<?> type, int id) {
        this.containerType = type;
        this.field_75152_c = id;
    }

    public ContainerType<?> func_216957_a() {
        if (containerType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return containerType;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) {
        // A listener that is already added is skipped silently here, while the real container
        // throws IllegalArgumentException.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.func_71110_a(this, func_75138_a());
            func_75142_b();
        }
    }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) {
            list.add(slot.func_75211_c());
        }
        return list;
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), current)) {
                ItemStack copy = current.func_77946_l();
                field_75153_a.set(i, copy);
                for (IContainerListener listener : listeners) {
                    listener.func_71111_a(this, i, copy);
                }
            }
        }
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    /**
     * Always empty in this stub, while the real base returns the slot's stack, so QUICK_MOVE on a
     * container that doesn't override this moves nothing.
     */
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public void func_75134_a(PlayerEntity player) {
        PlayerInventory inventory = player.field_71071_by;
        if (!inventory.func_70445_o().func_190926_b()) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(ItemStack.field_190927_a);
        }
    }

    public void func_75141_a(int slotId, ItemStack stack) {
        func_75139_a(slotId).func_75215_d(stack);
    }

    public void func_190896_a(List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            func_75139_a(i).func_75215_d(stacks.get(i));
        }
    }

    public boolean func_94531_b(Slot slot) {
        return true;
    }

    public static int func_94529_b(int clickedButton) {
        return clickedButton >> 2 & 3;
    }

    public static int func_94532_c(int clickedButton) {
        return clickedButton & 3;
    }

    public static boolean func_180610_a(int dragMode, PlayerEntity player) {
        return dragMode == 0 || dragMode == 1 || (dragMode == 2 && player.func_184812_l_());
    }

    protected void func_94533_d() {
        dragEvent = 0;
        dragSlots.clear();
    }

    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean stackSizeMatters) {
        boolean empty = slot == null || !slot.func_75216_d();
        if (!empty && sameItemAndTag(stack, slot.func_75211_c())) {
            return slot.func_75211_c().func_190916_E() + (stackSizeMatters ? 0 : stack.func_190916_E()) <= stack.func_77976_d();
        }
        return empty;
    }

    public static void func_94525_a(Set<Slot> slots, int dragMode, ItemStack stack, int slotStackSize) {
        switch (dragMode) {
            case 0:
                stack.func_190920_e(stack.func_190916_E() / slots.size());
                break;
            case 1:
                stack.func_190920_e(1);
                break;
            case 2:
                stack.func_190920_e(stack.func_77973_b().getItemStackLimit(stack));
                break;
            default:
                break;
        }
        stack.func_190917_f(slotStackSize);
    }

    private static boolean sameItemAndTag(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && ItemStack.func_77970_a(a, b);
    }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        ItemStack result = ItemStack.field_190927_a;
        PlayerInventory inventory = player.field_71071_by;
        if (clickType == ClickType.QUICK_CRAFT) {
            int previousEvent = dragEvent;
            dragEvent = func_94532_c(dragType);
            if ((previousEvent != 1 || dragEvent != 2) && previousEvent != dragEvent) {
                func_94533_d();
            } else if (inventory.func_70445_o().func_190926_b()) {
                func_94533_d();
            } else if (dragEvent == 0) {
                dragMode = func_94529_b(dragType);
                if (func_180610_a(dragMode, player)) {
                    dragEvent = 1;
                    dragSlots.clear();
                } else {
                    func_94533_d();
                }
            } else if (dragEvent == 1) {
                Slot slot = field_75151_b.get(slotId);
                ItemStack held = inventory.func_70445_o();
                if (func_94527_a(slot, held, true) && slot.func_75214_a(held)
                        && (dragMode == 2 || held.func_190916_E() > dragSlots.size()) && func_94531_b(slot)) {
                    dragSlots.add(slot);
                }
            } else if (dragEvent == 2) {
                if (!dragSlots.isEmpty()) {
                    ItemStack remaining = inventory.func_70445_o().func_77946_l();
                    int count = inventory.func_70445_o().func_190916_E();
                    for (Slot slot : dragSlots) {
                        ItemStack held = inventory.func_70445_o();
                        if (func_94527_a(slot, held, true) && slot.func_75214_a(held)
                                && (dragMode == 2 || held.func_190916_E() >= dragSlots.size()) && func_94531_b(slot)) {
                            ItemStack placed = remaining.func_77946_l();
                            int already = slot.func_75216_d() ? slot.func_75211_c().func_190916_E() : 0;
                            func_94525_a(dragSlots, dragMode, placed, already);
                            int limit = Math.min(placed.func_77976_d(), slot.func_178170_b(placed));
                            if (placed.func_190916_E() > limit) {
                                placed.func_190920_e(limit);
                            }
                            count -= placed.func_190916_E() - already;
                            slot.func_75215_d(placed);
                        }
                    }
                    remaining.func_190920_e(count);
                    inventory.func_70437_b(remaining);
                }
                func_94533_d();
            } else {
                func_94533_d();
            }
        } else if (dragEvent != 0) {
            func_94533_d();
        } else if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1)) {
            if (slotId == -999) {
                if (!inventory.func_70445_o().func_190926_b()) {
                    if (dragType == 0) {
                        player.func_71019_a(inventory.func_70445_o(), true);
                        inventory.func_70437_b(ItemStack.field_190927_a);
                    } else {
                        player.func_71019_a(inventory.func_70445_o().func_77979_a(1), true);
                    }
                }
            } else if (clickType == ClickType.QUICK_MOVE) {
                if (slotId < 0) {
                    return ItemStack.field_190927_a;
                }
                Slot slot = field_75151_b.get(slotId);
                if (!slot.func_82869_a(player)) {
                    return ItemStack.field_190927_a;
                }
                for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId)) {
                    result = moved.func_77946_l();
                }
            } else {
                if (slotId < 0) {
                    return ItemStack.field_190927_a;
                }
                Slot slot = field_75151_b.get(slotId);
                ItemStack slotStack = slot.func_75211_c();
                ItemStack held = inventory.func_70445_o();
                if (!slotStack.func_190926_b()) {
                    result = slotStack.func_77946_l();
                }
                if (slotStack.func_190926_b()) {
                    if (!held.func_190926_b() && slot.func_75214_a(held)) {
                        int amount = Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held));
                        slot.func_75215_d(held.func_77979_a(amount));
                    }
                } else if (slot.func_82869_a(player)) {
                    if (held.func_190926_b()) {
                        int amount = dragType == 0 ? slotStack.func_190916_E() : (slotStack.func_190916_E() + 1) / 2;
                        inventory.func_70437_b(slot.func_75209_a(amount));
                        if (slotStack.func_190926_b()) {
                            slot.func_75215_d(ItemStack.field_190927_a);
                        }
                        slot.func_190901_a(player, inventory.func_70445_o());
                    } else if (slot.func_75214_a(held)) {
                        if (sameItemAndTag(slotStack, held)) {
                            int amount = dragType == 0 ? held.func_190916_E() : 1;
                            amount = Math.min(amount, slot.func_178170_b(held) - slotStack.func_190916_E());
                            amount = Math.min(amount, held.func_77976_d() - slotStack.func_190916_E());
                            held.func_190918_g(amount);
                            slotStack.func_190917_f(amount);
                        } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                            slot.func_75215_d(held);
                            inventory.func_70437_b(slotStack);
                        }
                    } else if (held.func_77976_d() > 1 && sameItemAndTag(slotStack, held)) {
                        int amount = slotStack.func_190916_E();
                        if (amount + held.func_190916_E() <= held.func_77976_d()) {
                            held.func_190917_f(amount);
                            slotStack = slot.func_75209_a(amount);
                            if (slotStack.func_190926_b()) {
                                slot.func_75215_d(ItemStack.field_190927_a);
                            }
                            slot.func_190901_a(player, inventory.func_70445_o());
                        }
                    }
                }
                slot.func_75218_e();
            }
        } else if (clickType == ClickType.THROW && inventory.func_70445_o().func_190926_b() && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            if (slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack thrown = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
                slot.func_190901_a(player, thrown);
                player.func_71019_a(thrown, true);
            }
        }
        // SWAP, CLONE and PICKUP_ALL clicks reach this point with nothing changed in this stub,
        // while the real container swaps with a hotbar slot, clones a stack in creative mode, or
        // gathers matching stacks onto the held one.
        return result;
    }
}
