/*
 * Writes compile errors onto a code item's stack as text, one entry per CompileException, or
 * clears that text again when there are none.
 */
package zalrolio.client.gui.inventories.checkcode;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.text.ITextComponent;

/**
 * Shows compile errors on the code items that they concern.
 */
public class CheckCode {

    /**
     * Writes the errors' messages as the stack's lore (display/Lore, one JSON text component per
     * error); an empty list removes the lore.
     */
    public static void addErrorsToItemStack(List<CompileException> errors, ItemStack stack) {
        // With no errors, the stack changes only if it has a "display" compound. After "Lore"
        // goes, "display" itself is removed when nothing else is left in it, so no empty compound
        // remains.
        if (errors.isEmpty()) {
            CompoundNBT display = stack.func_179543_a("display");
            if (display != null) {
                display.func_82580_o("Lore");
                if (display.func_150296_c().isEmpty()) {
                    stack.func_196083_e("display");
                }
            }
            return;
        }
        // Built fresh on each call, so earlier errors are replaced, in the order of errors, never
        // appended to.
        ListNBT lore = new ListNBT();
        for (CompileException error : errors) {
            lore.add(StringNBT.func_229705_a_(ITextComponent.Serializer.func_150696_a(error.getTextComponent())));
        }
        stack.func_190925_c("display").func_218657_a("Lore", lore);
    }
}
