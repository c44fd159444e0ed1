/*
 * A break node that takes up one code item. It prints as "break;" and typechecks as VOID without
 * checking whether it sits inside a loop.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * Escapes out of a for or while loop
 */
public class BreakStatement extends Statement { // break;
    public BreakStatement(int codeIndex) {
        // Start and end are the same single item index.
        super(codeIndex, codeIndex);
    }

    @Override
    public String toCodeString() {
        return "break;";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        return ClassType.VOID;
    }

}
