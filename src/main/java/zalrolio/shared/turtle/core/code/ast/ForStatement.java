/*
 * Parses 'for' Variable '=' Expression 'to' Expression 'do' Statements 'end' into a loop node that
 * holds the variable name, the two bound expressions and the body. Each keyword is looked for at
 * the next non-empty item through the shared codeIndex. If it is missing, an
 * ExpectedItemSyntaxException is thrown at that index. Typechecking requires both bounds to be INT
 * and checks the body.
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
 * A more convenient way to write a while loop that acts on a iterating integer
 */
public class ForStatement extends Statement { // for v = n to n { }
    public String varName;
    public Expression startExp;
    public Expression endExp;

    public Statements codeStmts;

    public ForStatement(int codeStartIndex, int codeEndIndex, String varName, Expression startExp, Expression endExp, Statements codeStmts) {
        super(codeStartIndex, codeEndIndex);
        this.varName=varName;
        this.startExp=startExp;
        this.endExp=endExp;
        this.codeStmts=codeStmts;
    }

    // For statement -> 'for' Variable '=' Expression 'to' Expression 'do' Statements 'end'

    public static ForStatement parse(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {
        ItemStack forStack = getFirstNonNullItem(code, codeIndex);
        // The 'for' item must be the first non-empty item. Its index is kept as the start of the
        // node's span.
        if (forStack==null || forStack.func_77973_b()!= RegistrySC.ModItems.FOR.get()) {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.FOR.get(), codeIndex.get());
        }
        int forIndex=codeIndex.get();
        codeIndex.incrementAndGet();

        // Get the variable

        ItemStack variableStack = getFirstNonNullItem(code, codeIndex);
        // The variable is given only as a name read from the item. It is not built as a Variable
        // expression node.
        if (variableStack==null || variableStack.func_77973_b()!=RegistrySC.ModItems.VARIABLE.get()) {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.VARIABLE.get(), codeIndex.get());
        }

        // Get the variable name
        String variableName = RegistrySC.ModItems.VARIABLE.get().getName(variableStack);

        // The variable item is consumed only after its name has been read.
        codeIndex.incrementAndGet();

        // Get the '='
        ItemStack equalsStack = getFirstNonNullItem(code, codeIndex);
        if (equalsStack==null || equalsStack.func_77973_b()!= RegistrySC.ModItems.EQUAL_TO.get()) {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.EQUAL_TO.get(), codeIndex.get());
        }
        codeIndex.incrementAndGet();

        // Get the starting expression
        Expression startExp = Expression.parse(code, codeIndex);

        // Get the 'to'

        ItemStack toStack = getFirstNonNullItem(code, codeIndex);
        // Expression.parse maps TO to no operator, so it stops here without consuming it and
        // leaves codeIndex on this item.
        if (toStack==null || toStack.func_77973_b()!= RegistrySC.ModItems.TO.get()) {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.TO.get(), codeIndex.get());
        }
        codeIndex.incrementAndGet();

        // Get the ending expression
        Expression endExp = Expression.parse(code, codeIndex);

        // Get the 'do'

        ItemStack doStack = getFirstNonNullItem(code, codeIndex);
        // The end bound stops at DO in the same way, since DO is not an operator item.
        if (doStack==null || doStack.func_77973_b()!= RegistrySC.ModItems.DO.get()) {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.DO.get(), codeIndex.get());
        }
        codeIndex.incrementAndGet();

        // Get the statements
        Statements codeStmts = Statements.parse(code, codeIndex, RegistrySC.ModItems.END.get());

        // Get the 'end'

        ItemStack endStack = getFirstNonNullItem(code, codeIndex);
        // The body's statements must be followed directly by the 'end' item, apart from empty
        // stacks.
        if (endStack==null || endStack.func_77973_b()!= RegistrySC.ModItems.END.get()) {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.END.get(), codeIndex.get());
        }
        // Unlike AssignStatement, the span includes the closing 'end' item.
        int endIndex=codeIndex.get();
        codeIndex.incrementAndGet();

        return new ForStatement(forIndex, endIndex, variableName, startExp, endExp, codeStmts);
    }

    @Override
    public String toCodeString() {
        // The printed form uses parentheses and braces instead of the do/end items. The body is
        // indented by replacing each newline with a newline and a tab.
        return "for("+varName+" = "+startExp.toCodeString()+" to "+endExp.toCodeString()+") {\n\t"+codeStmts.toCodeString().replaceAll("\n", "\n\t")+"\n}";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // requireType adds a TypeException and carries on, so both bounds and the body are checked
        // in one pass. A DYN bound passes the check.
        requireType(startExp, ClassType.INT, compileExceptions);
        requireType(endExp, ClassType.INT, compileExceptions);
        codeStmts.typecheck(compileExceptions);
        // The loop variable itself is not checked here, and the loop has no value, so the result
        // is VOID.
        return ClassType.VOID;
    }
}
