/*
 * Lists the three screens of the turtle GUI, each paired with a translation key that getScreenName
 * turns into localised text.
 */
package zalrolio.client.gui;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public enum TurtleInventoryScreen
{
    INVENTORY_SCREEN("gui.zalrolio:inventories"),
    PROGRAMMING_SCREEN("gui.zalrolio:writing_code"),
    TERMINAL_SCREEN("gui.zalrolio:written_code");

    private final String screenNameTranslationKey;

    private TurtleInventoryScreen(String screenNameTranslationKey)
    {
        this.screenNameTranslationKey = screenNameTranslationKey;
    }

    /**
     * Only this method is client-only, since I18n lives in the client package; the constants and
     * their keys exist on both sides.
     */
    @OnlyIn(Dist.CLIENT)
    public String getScreenName() { return I18n.func_135052_a(screenNameTranslationKey); }
}
