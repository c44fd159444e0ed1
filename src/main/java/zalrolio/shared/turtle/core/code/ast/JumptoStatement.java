/*
 * Represents a conditional relative jump. It prints as an if followed by jumpto, and typecheck
 * requires the condition to be BOOLEAN. Both of its code indices are fixed at -1.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * Jumps relJump instructions from here when the condition holds, else goes on with the next one.
 * Made only by the flattener, so it has no code index.
 */
public class JumptoStatement extends Statement {
    public Expression condExp;
    public int relJump;

    public JumptoStatement(Expression condExp, int relJump) {
        super(-1, -1);
        this.condExp=condExp;
        this.relJump=relJump;
    }

    @Override
    public String toCodeString() {
        // For example, a condition "x < 3" with relJump 4 prints as "if(x < 3) jumpto(4);".
        return "if("+condExp.toCodeString()+") jumpto("+relJump+");";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        requireType(condExp, ClassType.BOOLEAN, compileExceptions);
        return ClassType.VOID;
    }
}
