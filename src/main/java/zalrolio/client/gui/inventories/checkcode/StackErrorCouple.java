/*
 * Pairs one item stack with the compile errors found for it. updateDisplay writes those errors
 * onto the stack through CheckCode, and clear writes an empty list instead. Both do nothing when
 * the stack is null.
 */
package zalrolio.client.gui.inventories.checkcode;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class StackErrorCouple {
    private final ItemStack stack;
    private final List<CompileException> errors;

    public StackErrorCouple(ItemStack stack, List<CompileException> errors) {
        this.stack = stack;
        this.errors = errors;
    }

    public void updateDisplay() {
        if (stack != null) {
            CheckCode.addErrorsToItemStack(errors, stack);
        }
    }

    /**
     * The list passed to the constructor is kept as is, so any caller still holding it sees these
     * additions.
     */
    public void addErrorToCouple(CompileException error){
        errors.add(error);
    }

    public ItemStack getStack() {
        return stack;
    }

    public void clear() {
        if(stack != null){
            List<CompileException> emptyList = new ArrayList<CompileException>();
            CheckCode.addErrorsToItemStack(emptyList, stack);
        }
    }
}
