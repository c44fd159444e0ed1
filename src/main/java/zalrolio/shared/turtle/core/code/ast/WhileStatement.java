/*
 * Parses a while loop from a list of item stacks in the order WHILE, condition expression, DO,
 * statement body, END. All steps share one AtomicInteger cursor that each step advances. The node
 * keeps the positions of WHILE and END as its code range and prints itself as C-like source text.
 * Typechecking requires a boolean condition, checks the body and yields VOID.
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

public class WhileStatement extends Statement {

    public Expression condExp;
    public Statements codeStmts;

    public WhileStatement(int codeStartIndex, int codeEndIndex, Expression condExp, Statements codeStmts) {
        super(codeStartIndex, codeEndIndex);

        this.condExp = condExp;
        this.codeStmts = codeStmts;
    }

    public static WhileStatement parse(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {
        ItemStack whileStack = getFirstNonNullItem(code, codeIndex);
        // The item from func_77973_b is compared by identity with the registered WHILE item. A
        // null stack or any other item throws an expected-WHILE error at the current cursor.
        if (whileStack != null && whileStack.func_77973_b() == RegistrySC.ModItems.WHILE.get()) {
            int whileIndex = codeIndex.get();
            // Consume WHILE so the condition parse starts at the next item.
            codeIndex.incrementAndGet();

            Expression condExp = Expression.parse(code, codeIndex);

            ItemStack doStack = getFirstNonNullItem(code, codeIndex);
            if (doStack != null && doStack.func_77973_b() == RegistrySC.ModItems.DO.get()) {
                codeIndex.incrementAndGet();

                // The body is parsed with END passed in. The END item itself is checked and
                // consumed below, not by the body parse.
                Statements codeStmts = Statements.parse(code, codeIndex,
                        RegistrySC.ModItems.END.get());

                ItemStack endStack = getFirstNonNullItem(code, codeIndex);
                if (endStack != null && endStack.func_77973_b() == RegistrySC.ModItems.END.get()) {
                    // The end index is read before incrementing, so the range includes the END
                    // item. The cursor is left just past END for the caller.
                    int endIndex = codeIndex.get();
                    codeIndex.incrementAndGet();

                    return new WhileStatement(whileIndex, endIndex, condExp, codeStmts);
                } else {
                    throw new ExpectedItemSyntaxException(RegistrySC.ModItems.END.get(), codeIndex.get());
                }
            } else {
                throw new ExpectedItemSyntaxException(RegistrySC.ModItems.DO.get(), codeIndex.get());
            }
        } else {
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.WHILE.get(), codeIndex.get());
        }
    }

    @Override
    public String toCodeString() {
        // Each newline in the body gets a tab after it. For example, condition c and body "a\nb"
        // give "while(c) {\n\ta\n\tb\n}".
        return "while(" + condExp.toCodeString() + ") {\n\t" + codeStmts.toCodeString().replaceAll("\n", "\n\t") + "\n}";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // Errors go into the shared list instead of being thrown, so the body is still checked
        // after a bad condition.
        requireType(condExp, ClassType.BOOLEAN, compileExceptions);
        codeStmts.typecheck(compileExceptions);
        return ClassType.VOID;
    }

}
