package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.compiler.exception.TypeException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.ItemStack;

/**
 * An Abstract Syntax Tree term.
 * Each type of turtle programming code construct will store information about what code/statements it has
 */
public abstract class ASTTerm {

    // The index of the first and last program code item of this syntax term
    private int codeStartIndex;
    private final int codeEndIndex;

    /**
     * Both indexes are inclusive positions in the item list, so a single-item term has equal start
     * and end.
     */
    public ASTTerm(int codeStartIndex, int codeEndIndex) {
        this.codeStartIndex=codeStartIndex;
        this.codeEndIndex=codeEndIndex;
    }

    public int getCodeStartIndex() { return codeStartIndex; }

    /**
     * For Expression.parse, whose regrouping puts an earlier operand at the front of a term.
     */
    protected void setCodeStartIndex(int codeStartIndex) { this.codeStartIndex=codeStartIndex; }

    public int getCodeEndIndex() { return codeEndIndex; }

    /**
     * Convert this term into a string representation of the code it represents
     * @return The code string
     */
    public abstract String toCodeString();

    /**
     * Typecheck this syntax term and its sub-terms. Also add any type errors as compile exceptions
     * @param compileExceptions A list for storing compile exceptions generated from typechecking
     * @return This statement's return type
     */
    public abstract ClassType typecheck(List<CompileException> compileExceptions);

    /**
     * Generate a compile type exception if the type of the term is less general than some required type
     * @param term The term being checked
     * @param expectedType The required type
     * @param compileExceptions A list for generated compile type exceptions to be added to
     */
    protected void requireType(ASTTerm term, ClassType expectedType, List<CompileException> compileExceptions) {
        // The term is typechecked first, so errors inside it are recorded even when its type also
        // mismatches.
        ClassType type = term.typecheck(compileExceptions);
        // A DYN actual type or an ANY expected type always passes; only other non-instance
        // combinations add an exception.
        if (!type.isInstanceOf(expectedType) && type!=ClassType.DYN && expectedType!=ClassType.ANY) {
            // Errors are collected rather than thrown, so typechecking carries on through the rest
            // of the tree.
            compileExceptions.add(new TypeException(expectedType, type, term.getCodeStartIndex(), term.getCodeEndIndex()));
        }
    }

    /**
     * Gets the next stack from the code starting from the code after codeIndex
     * @param code The program code
     * @param codeIndex The index of the last item that was parsed. Gets modified when returning
     * @return The next non-null code item, or null if there isn't one
     */
    protected static ItemStack getNextNonNullItem(List<ItemStack> code, AtomicInteger codeIndex) {
        // Starts one past codeIndex, so the item at codeIndex itself is never returned.
        for (int i = codeIndex.get()+1; i < code.size(); i++) {
            ItemStack stack = code.get(i);
            if (!stack.func_190926_b()) {
                codeIndex.set(i);
                return stack;
            }
        }
        // codeIndex is left untouched when nothing is found.
        return null;
    }

    /**
     * Gets the first stack from the code starting from the code at codeIndex index.
     * @param code The program code
     * @param codeIndex The index to start searching from. Gets modified when returning
     * @return The next non-null code item, or null if there isn't one
     */
    protected static ItemStack getFirstNonNullItem(List<ItemStack> code, AtomicInteger codeIndex) {
        // Unlike getNextNonNullItem, the item at codeIndex itself is checked first.
        for (int i = codeIndex.get(); i < code.size(); i++) {
            ItemStack stack = code.get(i);
            if (!stack.func_190926_b()) {
                codeIndex.set(i);
                return stack;
            }
        }
        // codeIndex is left untouched here, so callers report errors at the position where the
        // search began.
        return null;
    }

    /**
     * Skip the empty items starting at codeIndex. Modifies codeIndex
     * @param code The program code
     * @param codeIndex The index to start skipping from. Gets modified when returning
     */
    protected static void skipEmptyItems(List<ItemStack> code, AtomicInteger codeIndex) {
        // Items whose func_190926_b() is true are skipped.
        for (int i = codeIndex.get(); i < code.size(); i++) {
            ItemStack stack = code.get(i);
            if (!stack.func_190926_b()) {
                codeIndex.set(i);
                return;
            }
        }
        // With nothing left, codeIndex ends at code.size(), one past the last item.
        codeIndex.set(code.size());
    }
}
