/*
 * Callback for an item selection popup, reporting either the item chosen or a cancel.
 */
package zalrolio.client.gui.widgets;

import net.minecraft.item.Item;

public interface IItemSelectionListener {
    void onConfirmation(WidgetItemSelectionPopup widgetItemSelectionPopup, Item itemSelected);
    void onCancel(WidgetItemSelectionPopup widgetItemSelectionPopup);
}
