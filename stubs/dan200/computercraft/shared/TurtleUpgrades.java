// Stand-in for dan200.computercraft.shared.TurtleUpgrades (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared;

import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.shared.turtle.upgrades.TurtleTool;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

// Holds the one upgrade of the stand-in: the digging tool "minecraft:diamond_pickaxe".
public final class TurtleUpgrades {
    private static final Map<String, ITurtleUpgrade> upgrades = new HashMap<>();

    static {
        register(new TurtleTool(new ResourceLocation("minecraft", "diamond_pickaxe")));
    }

    private TurtleUpgrades() {
    }

    public static void register(ITurtleUpgrade upgrade) {
        // A duplicate ID silently replaces the earlier upgrade in this stub, whereas CC: Tweaked
        // throws an error on a duplicate ID.
        upgrades.put(upgrade.getUpgradeID().toString(), upgrade);
    }

    public static ITurtleUpgrade get(String id) {
        return upgrades.get(id);
    }
}
