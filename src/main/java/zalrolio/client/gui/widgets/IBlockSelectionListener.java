/*
 * Callback for a block selection popup, reporting either the block chosen or a cancel.
 */
package zalrolio.client.gui.widgets;

import net.minecraft.block.Block;

public interface IBlockSelectionListener {
    void onConfirmation(WidgetBlockSelectionPopup widgetBlockSelectionPopup, Block blockSelected);
    void onCancel(WidgetBlockSelectionPopup widgetBlockSelectionPopup);
}
