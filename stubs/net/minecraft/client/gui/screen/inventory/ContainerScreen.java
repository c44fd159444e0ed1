// Stand-in for net.minecraft.client.gui.screen.inventory.ContainerScreen (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;
    protected int field_238742_p_;
    protected int field_238743_q_;
    protected int field_238744_r_;
    protected int field_238745_s_;
    protected Slot field_147006_u;
    protected int field_147003_i;
    protected int field_147009_r;
    /** Slots the held stack is being dragged over (the real screen's drag-splitting state). */
    private final Set<Slot> dragSlots = new LinkedHashSet<>();
    private boolean dragSplitting;
    private int dragButton;
    private boolean ignoreMouseUp;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = playerInventory;
        this.field_238742_p_ = 8;
        this.field_238743_q_ = 6;
        this.field_238744_r_ = 8;
        this.field_238745_s_ = this.field_147000_g - 94;
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        this.field_147003_i = (this.field_230708_k_ - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_230709_l_ - this.field_147000_g) / 2;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.field_147006_u = null;
        // Only picks the hovered slot, where the real screen also draws each slot's item, the
        // hover highlight and the carried stack; the last matching slot wins in both.
        for (Slot slot : this.field_147002_h.field_75151_b) {
            if (slot.func_111238_b() && isSlotSelected(slot, mouseX, mouseY)) {
                this.field_147006_u = slot;
            }
        }
        // The real screen translates the matrix stack by guiLeft and guiTop; here the font's
        // offsets are shifted instead, and restored in finally so recorded labels land in screen
        // coordinates.
        this.field_230712_o_.translateX += this.field_147003_i;
        this.field_230712_o_.translateY += this.field_147009_r;
        try {
            func_230451_b_(matrixStack, mouseX, mouseY);
        } finally {
            this.field_230712_o_.translateX -= this.field_147003_i;
            this.field_230712_o_.translateY -= this.field_147009_r;
        }
    }

    protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
        this.field_230712_o_.func_243248_b(matrixStack, this.field_230704_d_, (float) this.field_238742_p_, (float) this.field_238743_q_, 4210752);
        this.field_230712_o_.func_243248_b(matrixStack, this.field_213127_e.func_145748_c_(), (float) this.field_238744_r_, (float) this.field_238745_s_, 4210752);
    }

    protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
        if (this.field_230706_i_.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && this.field_147006_u != null && this.field_147006_u.func_75216_d()) {
            func_230457_a_(matrixStack, this.field_147006_u.func_75211_c(), mouseX, mouseY);
        }
    }

    private Slot getSelectedSlot(double mouseX, double mouseY) {
        for (Slot slot : this.field_147002_h.field_75151_b) {
            if (slot.func_111238_b() && isSlotSelected(slot, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    private boolean isSlotSelected(Slot slot, double mouseX, double mouseY) {
        return func_195359_a(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
    }

    protected boolean func_195359_a(int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX -= this.field_147003_i;
        mouseY -= this.field_147009_r;
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }

    protected boolean func_195361_a(double mouseX, double mouseY, int guiLeft, int guiTop, int button) {
        return mouseX < guiLeft || mouseY < guiTop || mouseX >= guiLeft + this.field_146999_f || mouseY >= guiTop + this.field_147000_g;
    }

    private ItemStack held() {
        return this.field_230706_i_.field_71439_g.field_71071_by.func_70445_o();
    }

    /** The slot number clicked: the slot under the mouse, -999 outside the window, else -1. */
    private int slotIdAt(Slot slot, double mouseX, double mouseY, int button) {
        if (slot != null) {
            return slot.field_75222_d;
        }
        return func_195361_a(mouseX, mouseY, this.field_147003_i, this.field_147009_r, button) ? -999 : -1;
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (super.func_231044_a_(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = getSelectedSlot(mouseX, mouseY);
        int slotId = slotIdAt(slot, mouseX, mouseY, button);
        this.ignoreMouseUp = false;
        // Only left and right clicks act in this stub; the real screen also handles middle-click
        // cloning in creative, mouse buttons bound to hotbar keys and double-click collecting.
        if ((button == 0 || button == 1) && slotId != -1 && !this.dragSplitting) {
            if (held().func_190926_b()) {
                ClickType type = ClickType.PICKUP;
                if (slotId != -999 && Screen.func_231173_s_()) {
                    type = ClickType.QUICK_MOVE;
                } else if (slotId == -999) {
                    type = ClickType.THROW;
                }
                func_184098_a(slot, slotId, button, type);
                this.ignoreMouseUp = true;
            } else {
                this.dragSplitting = true;
                this.dragButton = button;
                this.dragSlots.clear();
            }
        }
        return true;
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        Slot slot = getSelectedSlot(mouseX, mouseY);
        ItemStack held = held();
        // Matches by item alone in this stub, where the real check also compares NBT tags and
        // refuses a slot whose count would pass the stack limit.
        if (this.dragSplitting && slot != null && !held.func_190926_b() && held.func_190916_E() > this.dragSlots.size()
                && (!slot.func_75216_d() || slot.func_75211_c().func_77973_b() == held.func_77973_b())
                && slot.func_75214_a(held) && this.field_147002_h.func_94531_b(slot)) {
            this.dragSlots.add(slot);
        }
        return true;
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        Slot slot = getSelectedSlot(mouseX, mouseY);
        int slotId = slotIdAt(slot, mouseX, mouseY, button);
        if (this.dragSplitting && this.dragButton != button) {
            this.dragSplitting = false;
            this.dragSlots.clear();
            this.ignoreMouseUp = true;
            return true;
        }
        if (this.ignoreMouseUp) {
            this.ignoreMouseUp = false;
            return true;
        }
        if (this.dragSplitting && !this.dragSlots.isEmpty()) {
            func_184098_a(null, -999, quickCraftMask(0, button), ClickType.QUICK_CRAFT);
            for (Slot dragged : this.dragSlots) {
                func_184098_a(dragged, dragged.field_75222_d, quickCraftMask(1, button), ClickType.QUICK_CRAFT);
            }
            func_184098_a(null, -999, quickCraftMask(2, button), ClickType.QUICK_CRAFT);
        } else if (!held().func_190926_b() && slotId != -1) {
            boolean shift = slotId != -999 && Screen.func_231173_s_();
            func_184098_a(slot, slotId, button, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        }
        this.dragSplitting = false;
        this.dragSlots.clear();
        return true;
    }

    /** The button of a QUICK_CRAFT click: the drag stage in the low two bits, the drag mode (0 left, 1 right) above. */
    private static int quickCraftMask(int stage, int mode) {
        return stage & 3 | (mode & 3) << 2;
    }

    protected void func_184098_a(Slot slot, int slotId, int button, ClickType type) {
        if (slot != null) {
            slotId = slot.field_75222_d;
        }
        this.field_230706_i_.field_71442_b.func_187098_a(this.field_147002_h.field_75152_c, slotId, button, type, this.field_230706_i_.field_71439_g);
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (super.func_231046_a_(keyCode, scanCode, modifiers)) {
            return true;
        }
        // Only the fixed Q key code drops here; the real screen reads the bound drop key and also
        // closes on the inventory key and swaps with the hotbar number keys.
        if (keyCode == 81 && this.field_147006_u != null && this.field_147006_u.func_75216_d()) {
            func_184098_a(this.field_147006_u, this.field_147006_u.field_75222_d, Screen.func_231172_r_() ? 1 : 0, ClickType.THROW);
            return true;
        }
        return false;
    }

    @Override
    public void func_231164_f_() {
        if (this.field_230706_i_.field_71439_g != null) {
            this.field_147002_h.func_75134_a(this.field_230706_i_.field_71439_g);
        }
    }

    @Override
    public void func_231175_as__() {
        this.field_230706_i_.field_71439_g.func_71053_j();
        super.func_231175_as__();
    }

    public int getGuiLeft() {
        return this.field_147003_i;
    }

    public int getGuiTop() {
        return this.field_147009_r;
    }

    public int getXSize() {
        return this.field_146999_f;
    }

    public int getYSize() {
        return this.field_147000_g;
    }

    @Override
    public T func_212873_a_() {
        return this.field_147002_h;
    }
}
