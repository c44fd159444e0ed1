/*
 * Builds an assignment node from a variable item, an equals item and an expression, and can print
 * it back as code or typecheck it. Each step reads from the shared codeIndex and moves it past
 * what it consumed, so the caller resumes right after the expression.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.RegistrySC;
import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.compiler.exception.ExpectedItemSyntaxException;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.ItemStack;

/**
 * Copies the result of an expression to a variable
 */
public class AssignStatement extends Statement { // v =
    public String variableName;
    public Expression valExp;

    public AssignStatement(int codeStartIndex, int codeEndIndex, String variableName, Expression valExp) {
        super(codeStartIndex, codeEndIndex);
        this.variableName=variableName;
        this.valExp=valExp;
    }


    // Assignment statement -> Variable '=' Expression

    public static AssignStatement parse(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {

        // Get the variable

        ItemStack variableStack = getFirstNonNullItem(code, codeIndex);
        // Empty stacks are skipped first. A null stack means the list ran out, and that is
        // reported at the index where the search began.
        if (variableStack==null || variableStack.func_77973_b()!= RegistrySC.ModItems.VARIABLE.get()) {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.VARIABLE.get(), codeIndex.get());
        }

        // Get the variable name
        String variableName = RegistrySC.ModItems.VARIABLE.get().getName(variableStack);

        // This is read before the increment so that the node's span starts on the variable item
        // itself.
        int startIndex = codeIndex.get();
        codeIndex.incrementAndGet();

        // Get the '='
        ItemStack equalsStack = getFirstNonNullItem(code, codeIndex);
        // The same EQUAL_TO item that Expression.parse treats as an equality operator serves here
        // as '='. It is consumed before the expression is parsed, so it is never read as a
        // comparison.
        if (equalsStack==null || equalsStack.func_77973_b()!= RegistrySC.ModItems.EQUAL_TO.get()) {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.EQUAL_TO.get(), codeIndex.get());
        }
        codeIndex.incrementAndGet();

        // Get the assignment expression

        Expression valExp = Expression.parse(code, codeIndex);

        // The span ends at the last item of the value expression, as Expression.parse reports it.
        // No terminator item is consumed.
        return new AssignStatement(startIndex, valExp.getCodeEndIndex(), variableName, valExp);
    }

    @Override
    public String toCodeString() {
        return variableName+" = "+valExp.toCodeString()+";";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // We don't care about the return type of the assigned expression.
        valExp.typecheck(compileExceptions);
        // The assignment yields no value, so the statement is VOID whatever type the expression
        // has. Any type errors inside the expression are still collected.
        return ClassType.VOID;
    }
}
