/*
 * Top-level node for a whole item program. parse starts a fresh cursor at index 0 and reads the
 * list as one Statements sequence. The Program takes its span, printing and type checking straight
 * from that sequence.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.ItemStack;

public class Program extends ASTTerm {

    public final Statements statements;

    public Program(Statements statements) {
        super(statements.getCodeStartIndex(), statements.getCodeEndIndex());
        this.statements = statements;
    }

    public static Program parse(List<ItemStack> code) throws SyntaxException {
        // A new cursor is made on each call, so repeated parses of the same list do not affect
        // each other.
        AtomicInteger codeIndex = new AtomicInteger(0);

        // No terminator items are passed here, unlike nested bodies, which stop at END.
        Statements stmts = Statements.parse(code, codeIndex);
        return new Program(stmts);
    }

    @Override
    public String toCodeString() {
        return statements.toCodeString();
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        statements.typecheck(compileExceptions);
        return ClassType.VOID;
    }

}
