/*
 * Callback for changes to a list box's selection or focus.
 */
package zalrolio.client.gui.widgets;

public interface IListBoxListener {
    void onSelectionChanged(WidgetListBox listBox);
    void onFocusChanged(WidgetListBox listBox);
}
