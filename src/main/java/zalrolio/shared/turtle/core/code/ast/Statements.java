/*
 * Holds an ordered list of statements and is how a block of code gets parsed. parse reads one
 * Statement after another from the shared code index until it runs out of non-empty items or meets
 * a stop item, so a nested construct can end at its closing icon. Printing joins each statement's
 * text with newlines, and typecheck visits every statement with the same error list.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.items.ItemProgrammingIcon;
import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.ItemStack;

/**
 * A sequence of statements. Its span is taken from its first and last statement, -1 when empty.
 */
public class Statements extends ASTTerm {

    public List<Statement> statements = new ArrayList<Statement>();

    public Statements() {
        super(-1, -1);
    }

    // Statements -> Statement* (until the code ends or a stop item follows)

    /**
     * Parses statements until the code ends or the next non-empty item is one of the stop items,
     * which is left for the caller.
     */
    public static Statements parse(List<ItemStack> code, AtomicInteger codeIndex, ItemProgrammingIcon... stopItems) throws SyntaxException {
        Statements stmts = new Statements();
        // With no stop items the list is empty, so parsing continues to the end of the code.
        List<ItemProgrammingIcon> stopItemList = Arrays.asList(stopItems);
        ItemStack stack;
        // The loop ends on null from getFirstNonNullItem, or when the peeked stack's item is in
        // the stop list. Statement.parse must advance codeIndex, or the loop would never end.
        while ((stack = getFirstNonNullItem(code, codeIndex)) != null && !stopItemList.contains(stack.func_77973_b())) {
            stmts.statements.add(Statement.parse(code, codeIndex));
        }
        return stmts;
    }

    @Override
    public int getCodeStartIndex() {
        // The span is recomputed from the list on every call rather than stored, so statements
        // added after construction are counted.
        return statements.isEmpty() ? -1 : statements.get(0).getCodeStartIndex();
    }

    @Override
    public int getCodeEndIndex() {
        return statements.isEmpty() ? -1 : statements.get(statements.size() - 1).getCodeEndIndex();
    }

    @Override
    public String toCodeString() {
        List<String> lines = new ArrayList<String>();
        for (Statement stmt : statements)
            lines.add(stmt.toCodeString());
        return String.join("\n", lines);
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // Each statement's own type is ignored, and errors collect in compileExceptions.
        for (Statement stmt : statements)
            stmt.typecheck(compileExceptions);
        return ClassType.VOID;
    }

}
