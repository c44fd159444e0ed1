/*
 * Parses and checks the if / else-if / else construct of the item-based turtle language. parse
 * reads IF, a condition, THEN and a body, passes what follows to parseOptionalElse, and then
 * requires the closing END. All parsing advances the shared codeIndex cursor. An ELSE_IF chain
 * becomes nested IfStatements, each held in a single-statement else branch, so one END closes the
 * whole chain.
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

public class IfStatement extends Statement {

    /**
     * condExp must typecheck as BOOLEAN, and elseCodeStmts is null when no ELSE or ELSE_IF follows
     * the body.
     */
    public Expression condExp;
    public Statements ifCodeStmts;
    public Statements elseCodeStmts;

    public IfStatement(int codeStartIndex, int codeEndIndex, Expression condExp, Statements ifCodeStmts, Statements elseCodeStmts) {
        super(codeStartIndex, codeEndIndex);
        this.condExp = condExp;
        this.ifCodeStmts = ifCodeStmts;
        this.elseCodeStmts = elseCodeStmts;
    }

    /**
     * On success codeIndex sits just past END, and the span runs from the IF item to the END item.
     * Example: the items IF c1 THEN A ELSE_IF c2 THEN B ELSE C END yield IfStatement(c1, A,
     * [IfStatement(c2, B, C)]).
     */
    public static IfStatement parse(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {
        ItemStack ifStack = getFirstNonNullItem(code, codeIndex);
        if (ifStack == null || ifStack.func_77973_b() != RegistrySC.ModItems.IF.get())
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.IF.get(), codeIndex.get());

        // This is read after the lookup, so it reflects any move that getFirstNonNullItem made.
        int ifIndex = codeIndex.get();

        // Step past IF before the condition is parsed, because the condition is parsed from the
        // current cursor.
        codeIndex.incrementAndGet();
        Expression condExp = Expression.parse(code, codeIndex);
        ItemStack thenStack = getFirstNonNullItem(code, codeIndex);
        if (thenStack == null || thenStack.func_77973_b() != RegistrySC.ModItems.THEN.get())
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.THEN.get(), codeIndex.get());

        codeIndex.incrementAndGet();
        // The body is parsed with END, ELSE_IF and ELSE passed in, which are the three items that
        // may follow it here.
        Statements ifCodeStmts = Statements.parse(code, codeIndex, RegistrySC.ModItems.END.get(), RegistrySC.ModItems.ELSE_IF.get(), RegistrySC.ModItems.ELSE.get());
        Statements elseCodeStmts = parseOptionalElse(code, codeIndex);
        // Only this outermost parse consumes END. The nested else-if levels built by
        // parseOptionalElse leave it in place, so a chain of any length shares one END.
        ItemStack endStack = getFirstNonNullItem(code, codeIndex);
        if (endStack == null || endStack.func_77973_b() != RegistrySC.ModItems.END.get())
            throw new ExpectedItemSyntaxException(RegistrySC.ModItems.END.get(), codeIndex.get());

        int endIndex = codeIndex.get();
        codeIndex.incrementAndGet();

        return new IfStatement(ifIndex, endIndex, condExp, ifCodeStmts, elseCodeStmts);
    }

    /**
     * Returns null when no item remains or when the next item is neither ELSE nor ELSE_IF (such as
     * END), and leaves the cursor for the caller's END check. ELSE yields a body parsed up to END,
     * and ELSE_IF recurses to build a nested if.
     */
    private static Statements parseOptionalElse(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {
        ItemStack stack = getFirstNonNullItem(code, codeIndex);
        if (stack == null) return null;

        if (stack.func_77973_b() == RegistrySC.ModItems.ELSE.get()) {
            codeIndex.incrementAndGet();
            return Statements.parse(code, codeIndex, RegistrySC.ModItems.END.get());
        }
        else if (stack.func_77973_b() == RegistrySC.ModItems.ELSE_IF.get()) {
            // elseIfIndex becomes the start of the nested IfStatement, and thenIndex is its
            // fallback end.
            int elseIfIndex = codeIndex.get();

            codeIndex.incrementAndGet();
            Expression condExp = Expression.parse(code, codeIndex);
            ItemStack thenStack = getFirstNonNullItem(code, codeIndex);
            if (thenStack == null || thenStack.func_77973_b() != RegistrySC.ModItems.THEN.get())
                throw new ExpectedItemSyntaxException(RegistrySC.ModItems.THEN.get(), codeIndex.get());

            int thenIndex = codeIndex.get();

            codeIndex.incrementAndGet();
            Statements elseIfCodeStmts = Statements.parse(code, codeIndex, RegistrySC.ModItems.END.get(), RegistrySC.ModItems.ELSE_IF.get(), RegistrySC.ModItems.ELSE.get());
            // The recursion handles a further ELSE_IF or a final ELSE and does not consume END.
            Statements elseCodeStmts = parseOptionalElse(code, codeIndex);

            // The nested if is wrapped in its own Statements, so it sits in an else branch the
            // same way as a plain ELSE body.
            Statements ret = new Statements();
            // The nested if's span ends at its own else branch when that holds statements, or else
            // at its body, or at its THEN when the body is empty too (end index -1).
            int codeEndIndex = elseCodeStmts != null && elseCodeStmts.getCodeEndIndex() != -1 ? elseCodeStmts.getCodeEndIndex() : elseIfCodeStmts.getCodeEndIndex() != -1 ? elseIfCodeStmts.getCodeEndIndex() : thenIndex;
            ret.statements.add(new IfStatement(elseIfIndex, codeEndIndex, condExp, elseIfCodeStmts, elseCodeStmts));

            return ret;
        }
        else {
            return null;
        }
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // The condition must be BOOLEAN, and both branches are checked whatever that result is.
        // The result is VOID because an if yields no value.
        requireType(condExp, ClassType.BOOLEAN, compileExceptions);
        ifCodeStmts.typecheck(compileExceptions);
        if (elseCodeStmts != null) elseCodeStmts.typecheck(compileExceptions);
        return ClassType.VOID;
    }

    @Override
    public String toCodeString() {
        // Each newline inside a branch becomes a newline plus a tab, which indents nested code one
        // level per depth. For example, body "a\nb" gives "if(c) {\n\ta\n\tb\n}". An else-if chain
        // prints as an else block that holds an inner if.
        return "if(" + condExp.toCodeString() + ") {\n\t" + ifCodeStmts.toCodeString().replaceAll("\n", "\n\t") + "\n}"
                + (elseCodeStmts != null ? " else {\n\t" + elseCodeStmts.toCodeString().replaceAll("\n", "\n\t") + "\n}" : "");
    }

}
