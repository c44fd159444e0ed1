/*
 * Client screen for TurtleContainerSC that stacks a WidgetManager and at most one popup over the
 * inherited container screen. func_231160_c_ registers this screen as handler with the slot
 * manager, the programming inventory and field_147002_h, then builds the WidgetManager. Every
 * input event goes first to an open popup, which always consumes it. Next it goes to the manager's
 * active WidgetContainer, and to super only when that declines. showPopup builds a popup from the
 * stack in a given slot: confirming writes a rebuilt stack into that slot and sends it to the
 * server, and cancelling only drops the popup.
 */
package zalrolio.client.gui.container;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;
import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.TurtleInventoryScreen;
import zalrolio.client.gui.container.slotmanager.SlotManager;
import zalrolio.client.gui.inventories.InventoryManager;
import zalrolio.client.gui.widgets.IBlockSelectionListener;
import zalrolio.client.gui.widgets.IItemSelectionListener;
import zalrolio.client.gui.widgets.Widget;
import zalrolio.client.gui.widgets.WidgetBlockSelectionPopup;
import zalrolio.client.gui.widgets.WidgetContainer;
import zalrolio.client.gui.widgets.WidgetItemSelectionPopup;
import zalrolio.client.gui.widgets.WidgetManager;
import zalrolio.client.gui.widgets.WidgetTextEntryPopup;
import zalrolio.shared.items.ItemBlockName;
import zalrolio.shared.items.ItemComment;
import zalrolio.shared.items.ItemItemName;
import zalrolio.shared.items.ItemNumber;
import zalrolio.shared.items.ItemString;
import zalrolio.shared.items.ItemVariable;
import zalrolio.shared.network.NetworkManagerSC;
import zalrolio.shared.network.packet.SetCodingSlotStackPacket;

import net.minecraft.block.Block;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The turtle's screen: draws the tabs' widgets around the container's slots and shows the popups
 * that give value icons their value.
 */
@OnlyIn(Dist.CLIENT)
public class TurtleGuiContainerSC extends ContainerScreen<TurtleContainerSC> implements GuiScreenHandler, TurtleContainerSC.GUIPopupHandler {

    /**
     * Built in func_231160_c_. The draw, event and tick overrides dereference it without a check,
     * so they rely on that call having come first.
     */
    private WidgetManager widgetManager;
    // The open popup, drawn on top and given every event first; null when none is open
    private Widget popup = null;

    public TurtleGuiContainerSC(TurtleContainerSC container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
        this.field_146999_f = GuiConstants.BACKGROUND_IMAGE_WIDTH;
        this.field_147000_g = GuiConstants.BACKGROUND_IMAGE_HEIGHT;
    }

    @Override
    protected void func_231160_c_() {
        // super runs before the WidgetManager is built, so the manager is built from
        // field_147003_i and field_147009_r as they stand afterwards. Each call replaces the
        // manager and any state it held.
        super.func_231160_c_();
        InventoryManager inventoryManager = this.field_147002_h.getTileTurtleSC().getInventoryManager();
        SlotManager slotManager = this.field_147002_h.getSlotManager();
        slotManager.setGuiScreenHandler(this);
        inventoryManager.getProgrammingInventory().setContainerHandler(this);
        this.field_147002_h.setPopupHandler(this);
        this.widgetManager = new WidgetManager(this.field_147003_i, this.field_147009_r, inventoryManager, slotManager);
    }

    // GuiScreenHandler
    @Override
    public void setGuiScreen(TurtleInventoryScreen guiTurtle) {
        // Forwards to widgetManager, so it must not be called before func_231160_c_.
        this.widgetManager.setGuiScreen(guiTurtle);
    }

    @Override
    public Container getContainerObj() {
        return this.field_147002_h;
    }

    // Drawing
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        // Drawn here, outside the slot translation, because widgets draw at absolute positions
        this.widgetManager.drawGuiContainerForegroundLayer(matrixStack, mouseX, mouseY);
        // An open popup is drawn last, over the widgets, and the func_230459_a_ call is skipped.
        // The popup gets the mouse relative to its own corner, e.g. (120, 80) with the popup at
        // (100, 60) arrives as (20, 20).
        if (this.popup != null) {
            int x = this.popup.getAbsoluteXPosition();
            int y = this.popup.getAbsoluteYPosition();
            this.popup.draw(matrixStack, this.field_230706_i_, x, y, mouseX - x, mouseY - y);
            this.popup.drawForeground(this.field_230706_i_, 0, 0, mouseX, mouseY);
        } else {
            this.func_230459_a_(matrixStack, mouseX, mouseY);
        }
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        // The texture is handed over before func_238474_b_ draws the background, and the widgets'
        // background layer comes after it so it lies on top.
        this.field_230706_i_.func_110434_K().func_110577_a(SCGlobal.BACKGROUND_TURTLE_TEXTURE);
        this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
        this.widgetManager.drawGuiContainerBackgroundLayer(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
        // The title is read from widgetManager.getScreen() on every draw, so it follows whichever
        // screen the manager currently holds.
        this.field_230712_o_.func_238421_b_(matrixStack, this.widgetManager.getScreen().getScreenName(),
                GuiConstants.X_OFFSET_LEFT, GuiConstants.GUI_SCREEN_NAME_Y_OFFSET, SCGlobal.GUI_COLOR_DARK_GREY);
    }

    // Events: the popup first, else the active widget container, else the container screen
    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (this.popup != null) {
            // Returns true whatever the popup does, so a press outside the popup still never
            // reaches the widgets or slots behind it.
            this.popup.mousePressed((int) mouseX - this.popup.getAbsoluteXPosition(), (int) mouseY - this.popup.getAbsoluteYPosition(), button);
            return true;
        }
        WidgetContainer container = this.widgetManager.getActiveWidgetContainer();
        // The container is given the mouse minus its relative position, not its absolute one.
        // super sees the press only when this returns false.
        if (container.mousePressed((int) mouseX - container.getRelXPosition(), (int) mouseY - container.getRelYPosition(), button)) {
            return true;
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        if (this.popup != null) {
            this.popup.mouseReleased((int) mouseX - this.popup.getAbsoluteXPosition(), (int) mouseY - this.popup.getAbsoluteYPosition(), button);
            return true;
        }
        WidgetContainer container = this.widgetManager.getActiveWidgetContainer();
        if (container.mouseReleased((int) mouseX - container.getRelXPosition(), (int) mouseY - container.getRelYPosition(), button)) {
            return true;
        }
        return super.func_231048_c_(mouseX, mouseY, button);
    }

    @Override
    public void func_212927_b(double mouseX, double mouseY) {
        // A move has no result that could stop it, so without a popup both the active container
        // and super always receive it.
        if (this.popup != null) {
            this.popup.mouseMoved((int) mouseX - this.popup.getAbsoluteXPosition(), (int) mouseY - this.popup.getAbsoluteYPosition());
            return;
        }
        WidgetContainer container = this.widgetManager.getActiveWidgetContainer();
        container.mouseMoved((int) mouseX - container.getRelXPosition(), (int) mouseY - container.getRelYPosition());
        super.func_212927_b(mouseX, mouseY);
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (this.popup != null) {
            // A drag reaches the popup and the active container only as a move; the button and the
            // drag deltas go to super alone.
            this.popup.mouseMoved((int) mouseX - this.popup.getAbsoluteXPosition(), (int) mouseY - this.popup.getAbsoluteYPosition());
            return true;
        }
        WidgetContainer container = this.widgetManager.getActiveWidgetContainer();
        container.mouseMoved((int) mouseX - container.getRelXPosition(), (int) mouseY - container.getRelYPosition());
        return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        if (this.popup != null) {
            // Scroll positions stay double here, unlike the int casts used for the other mouse
            // events.
            this.popup.mouseScrolled(mouseX - this.popup.getAbsoluteXPosition(), mouseY - this.popup.getAbsoluteYPosition(), delta);
            return true;
        }
        WidgetContainer container = this.widgetManager.getActiveWidgetContainer();
        if (container.mouseScrolled(mouseX - container.getRelXPosition(), mouseY - container.getRelYPosition(), delta)) {
            return true;
        }
        return super.func_231043_a_(mouseX, mouseY, delta);
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (this.popup != null) {
            // While a popup is open every key goes to it, so keys handled by super or by the
            // widgets are held back until it closes.
            this.popup.keyPressed(keyCode, scanCode, modifiers);
            return true;
        }
        if (this.widgetManager.getActiveWidgetContainer().keyPressed(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean func_231042_a_(char typedChar, int modifiers) {
        if (this.popup != null) {
            this.popup.charTyped(typedChar, modifiers);
            return true;
        }
        if (this.widgetManager.getActiveWidgetContainer().charTyped(typedChar, modifiers)) {
            return true;
        }
        return super.func_231042_a_(typedChar, modifiers);
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
        // Only one of the popup and the active container ticks, so widgets behind an open popup
        // are not ticked.
        if (this.popup != null) {
            this.popup.tick();
        } else {
            this.widgetManager.getActiveWidgetContainer().tick();
        }
    }

    // GUIPopupHandler
    @Override
    public void showPopup(PopupType type, int displayX, int displayY, int slotId) {
        // slotId indexes field_75151_b, and an id outside it throws before any popup exists. Each
        // case casts the slot's item to the class matching type, so a mismatch throws
        // ClassCastException.
        ItemStack stack = this.field_147002_h.field_75151_b.get(slotId).func_75211_c();
        Item item = stack.func_77973_b();
        switch (type) {
            case NUMBER:
                this.popup = new WidgetTextEntryPopup(0, 0, Integer.toString(((ItemNumber) item).getNumber(stack)),
                        new TextEntryListener(slotId, type), WidgetTextEntryPopup.TextType.NUMBER);
                break;
            case VARIABLE:
                this.popup = new WidgetTextEntryPopup(0, 0, ((ItemVariable) item).getName(stack),
                        new TextEntryListener(slotId, type), WidgetTextEntryPopup.TextType.SYMBOL);
                break;
            case STRING:
                // STRING covers ItemString and, for any other item, ItemComment. A null text opens
                // the box empty.
                String text = item instanceof ItemString ? ((ItemString) item).getString(stack) : ((ItemComment) item).getComment(stack);
                this.popup = new WidgetTextEntryPopup(0, 0, text == null ? "" : text,
                        new TextEntryListener(slotId, type), WidgetTextEntryPopup.TextType.STRING);
                break;
            case BLOCK_NAME:
                String blockName = ItemBlockName.getBlockName(stack);
                // A stored name is resolved through Registry.field_212618_g. No stored name gives
                // a null default block, which the popup shows as an empty filter.
                Block block = blockName == null ? null : Registry.field_212618_g.func_82594_a(new ResourceLocation(blockName));
                this.popup = new WidgetBlockSelectionPopup(0, 0, block, new IBlockSelectionListener() {
                    @Override
                    public void onConfirmation(WidgetBlockSelectionPopup widgetBlockSelectionPopup, Block blockSelected) {
                        // item is captured when the popup opens, whereas TextEntryListener reads
                        // the slot's item again at confirmation.
                        setCodingSlotStack(slotId, ((ItemBlockName) item).create(blockSelected));
                    }

                    @Override
                    public void onCancel(WidgetBlockSelectionPopup widgetBlockSelectionPopup) {
                        // Cancel only drops the popup: the slot keeps its stack and nothing is
                        // sent.
                        popup = null;
                    }
                });
                break;
            case ITEM_NAME:
                String itemName = ItemItemName.getItemName(stack);
                Item namedItem = itemName == null ? null : Registry.field_212630_s.func_82594_a(new ResourceLocation(itemName));
                this.popup = new WidgetItemSelectionPopup(0, 0, namedItem, new IItemSelectionListener() {
                    @Override
                    public void onConfirmation(WidgetItemSelectionPopup widgetItemSelectionPopup, Item itemSelected) {
                        setCodingSlotStack(slotId, ((ItemItemName) item).create(itemSelected));
                    }

                    @Override
                    public void onCancel(WidgetItemSelectionPopup widgetItemSelectionPopup) {
                        popup = null;
                    }
                });
                break;
            default:
                // Any other type returns before the positioning below and leaves popup as it was.
                return;
        }
        // Below the slot, kept inside the background's width
        this.popup.setPosition(this.field_147003_i + Math.min(displayX, this.field_146999_f - this.popup.getWidth()), this.field_147009_r + displayY);
    }

    /**
     * Puts the confirmed icon into the coding slot, keeping the slot's count, and tells the server.
     */
    private void setCodingSlotStack(int slotId, ItemStack newStack) {
        Slot slot = this.field_147002_h.field_75151_b.get(slotId);
        // The new stack takes the replaced stack's count and is put into the client slot at once.
        // It is then sent with slotId in a SetCodingSlotStackPacket. popup is cleared last, which
        // closes it for every confirmation path.
        newStack.func_190920_e(slot.func_75211_c().func_190916_E());
        slot.func_75215_d(newStack);
        NetworkManagerSC.sendPacketToServer(new SetCodingSlotStackPacket(slotId, newStack));
        this.popup = null;
    }

    /**
     * Callback for NUMBER, VARIABLE and STRING popups; it keeps only the slot id and the type.
     */
    private class TextEntryListener implements WidgetTextEntryPopup.ITextEntryListener {
        private final int slotId;
        private final PopupType type;

        TextEntryListener(int slotId, PopupType type) {
            this.slotId = slotId;
            this.type = type;
        }

        @Override
        public void onConfirmation(WidgetTextEntryPopup widget, String text) {
            Item item = field_147002_h.field_75151_b.get(slotId).func_75211_c().func_77973_b();
            ItemStack newStack;
            if (type == PopupType.NUMBER) {
                // Integer.parseInt throws NumberFormatException for text that is not a decimal
                // int, e.g. "99999999999". The exception leaves this callback before the slot is
                // touched.
                newStack = ((ItemNumber) item).create(Integer.parseInt(text));
            } else if (type == PopupType.VARIABLE) {
                newStack = ((ItemVariable) item).create(text);
            } else if (item instanceof ItemString) {
                newStack = ((ItemString) item).create(text);
            } else {
                newStack = ((ItemComment) item).create(text);
            }
            setCodingSlotStack(slotId, newStack);
        }

        @Override
        public void onCancel(WidgetTextEntryPopup widget) {
            popup = null;
        }
    }
}
