// Stand-in for dan200.computercraft.shared.common.IColouredItem (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.shared.common;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public interface IColouredItem {
    String NBT_COLOUR = "Color";

    default int getColour(ItemStack stack) {
        return getColourBasic(stack);
    }

    static int getColourBasic(ItemStack stack) {
        CompoundNBT tag = stack.func_77978_p();
        return tag != null && tag.func_74764_b(NBT_COLOUR) ? tag.func_74762_e(NBT_COLOUR) : -1;
    }

    static void setColourBasic(ItemStack stack, int colour) {
        if (colour == -1) {
            CompoundNBT tag = stack.func_77978_p();
            if (tag != null) {
                tag.func_82580_o(NBT_COLOUR);
            }
        } else {
            stack.func_196082_o().func_74768_a(NBT_COLOUR, colour);
        }
    }
}
