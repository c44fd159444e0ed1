/*
 * Connects a turtle inventory screen to its backing container: the screen is passed in, and the
 * container can be read back.
 */
package zalrolio.client.gui.container;

import zalrolio.client.gui.TurtleInventoryScreen;

import net.minecraft.inventory.container.Container;

public interface GuiScreenHandler {

    public void setGuiScreen(TurtleInventoryScreen guiTurtle);

    public Container getContainerObj();

}
