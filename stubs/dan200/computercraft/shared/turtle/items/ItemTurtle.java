// Stand-in for dan200.computercraft.shared.turtle.items.ItemTurtle (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.turtle.items;

import dan200.computercraft.api.turtle.ITurtleUpgrade;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.shared.TurtleUpgrades;
import dan200.computercraft.shared.common.IColouredItem;
import dan200.computercraft.shared.turtle.blocks.BlockTurtle;
import dan200.computercraft.shared.turtle.core.TurtleBrain;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class ItemTurtle extends BlockItem implements IColouredItem {
    public static final String NBT_ID = "ComputerId";
    public static final String NBT_FUEL = "Fuel";

    public ItemTurtle(BlockTurtle block, Properties settings) {
        super(block, settings);
    }

    public ItemStack create(int id, String label, int colour, ITurtleUpgrade leftUpgrade, ITurtleUpgrade rightUpgrade, int fuelLevel, ResourceLocation overlay) {
        ItemStack stack = new ItemStack(this);
        if (label != null) {
            stack.func_200302_a(new StringTextComponent(label));
        }
        if (id >= 0) {
            stack.func_196082_o().func_74768_a(NBT_ID, id);
        }
        IColouredItem.setColourBasic(stack, colour);
        if (fuelLevel > 0) {
            stack.func_196082_o().func_74768_a(NBT_FUEL, fuelLevel);
        }
        if (overlay != null) {
            stack.func_196082_o().func_74778_a(TurtleBrain.NBT_OVERLAY, overlay.toString());
        }
        if (leftUpgrade != null) {
            stack.func_196082_o().func_74778_a(TurtleBrain.NBT_LEFT_UPGRADE, leftUpgrade.getUpgradeID().toString());
        }
        if (rightUpgrade != null) {
            stack.func_196082_o().func_74778_a(TurtleBrain.NBT_RIGHT_UPGRADE, rightUpgrade.getUpgradeID().toString());
        }
        return stack;
    }

    public ITurtleUpgrade getUpgrade(ItemStack stack, TurtleSide side) {
        CompoundNBT tag = stack.func_77978_p();
        if (tag == null) {
            return null;
        }
        String key = side == TurtleSide.LEFT ? TurtleBrain.NBT_LEFT_UPGRADE : TurtleBrain.NBT_RIGHT_UPGRADE;
        return tag.func_74764_b(key) ? TurtleUpgrades.get(tag.func_74779_i(key)) : null;
    }

    public ResourceLocation getOverlay(ItemStack stack) {
        CompoundNBT tag = stack.func_77978_p();
        return tag != null && tag.func_74764_b(TurtleBrain.NBT_OVERLAY) ? new ResourceLocation(tag.func_74779_i(TurtleBrain.NBT_OVERLAY)) : null;
    }
}
