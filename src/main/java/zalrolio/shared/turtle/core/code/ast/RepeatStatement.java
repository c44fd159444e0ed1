/*
 * Parses and checks the counted loop form REPEAT expression DO body END. parse walks the shared
 * codeIndex cursor through those items and throws ExpectedItemSyntaxException with the cursor
 * position when a keyword is missing. It records a span from the REPEAT item to the END item.
 * typecheck requires an INT count, and toCodeString prints a C-like repeat block.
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

public class RepeatStatement extends Statement {

    public Expression repeatExp;
    public Statements codeStmts;

    public RepeatStatement(int codeStartIndex, int codeEndIndex, Expression repeatExp, Statements codeStmts) {
        super(codeStartIndex, codeEndIndex);
        this.repeatExp = repeatExp;
        this.codeStmts = codeStmts;
    }

    /**
     * On success the cursor sits just past END, so the caller resumes at the next statement.
     */
    public static RepeatStatement parse(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {
        ItemStack repeatStack = getFirstNonNullItem(code, codeIndex);
        if (repeatStack == null || repeatStack.func_77973_b() != RegistrySC.ModItems.REPEAT.get())
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.REPEAT.get(), codeIndex.get());

        int repeatIndex = codeIndex.get();

        codeIndex.incrementAndGet();
        Expression repeatExp = Expression.parse(code, codeIndex);
        ItemStack doStack = getFirstNonNullItem(code, codeIndex);
        if (doStack == null || doStack.func_77973_b() != RegistrySC.ModItems.DO.get())
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.DO.get(), codeIndex.get());

        codeIndex.incrementAndGet();

        // Only END is passed for the body, whereas the if body also passes ELSE_IF and ELSE.
        Statements codeStmts = Statements.parse(code, codeIndex, RegistrySC.ModItems.END.get());
        ItemStack endStack = getFirstNonNullItem(code, codeIndex);
        if (endStack == null || endStack.func_77973_b() != RegistrySC.ModItems.END.get())
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.END.get(), codeIndex.get());

        int endIndex = codeIndex.get();
        codeIndex.incrementAndGet();

        return new RepeatStatement(repeatIndex, endIndex, repeatExp, codeStmts);
    }

    @Override
    public String toCodeString() {
        // Each body line gains one tab. For example, count n and body "a" give "repeat(n)
        // {\n\ta\n}".
        return "repeat(" + repeatExp.toCodeString() + ") {\n\t" + codeStmts.toCodeString().replaceAll("\n", "\n\t") + "\n}";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // The count must be INT, and the body is checked regardless. The loop itself yields VOID.
        requireType(repeatExp, ClassType.INT, compileExceptions);
        codeStmts.typecheck(compileExceptions);
        return ClassType.VOID;
    }

}
