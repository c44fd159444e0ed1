/*
 * A button that switches between two images. The constructor shows the primary image first.
 */
package zalrolio.client.gui.inventories;

import net.minecraft.item.ItemStack;

public class ToggleButtonInventory extends ActionButtonInventory {
    private final ItemStack primaryImage;
    private final ItemStack secundaryImage;

    public ToggleButtonInventory(ItemStack primaryImage, ItemStack secundaryImage) {
        super(primaryImage);
        this.primaryImage = primaryImage;
        this.secundaryImage = secundaryImage;
        this.imageStack = primaryImage;
    }

    public void showPrimaryImage(boolean showPrimary) {
        setImage(showPrimary ? primaryImage : secundaryImage);
    }

    /**
     * The check compares references, so only the exact primary stack object counts; an equal but
     * separate stack does not.
     */
    public boolean isShowingPrimaryImage() {
        return getImage() == primaryImage;
    }
}
