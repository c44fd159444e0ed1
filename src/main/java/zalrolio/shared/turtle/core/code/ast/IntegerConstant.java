/*
 * Holds an integer literal from a single code item. It prints as its decimal value and always
 * typechecks as INT, without recording any errors.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * An integer literal
 */
public class IntegerConstant extends Expression {
    public int value;

    /**
     * Start and end index are the same item.
     */
    public IntegerConstant(int codeIndex, int value) {
        super(codeIndex, codeIndex);
        this.value=value;
    }

    @Override
    public String toCodeString() {
        return Integer.toString(value);
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        return ClassType.INT;
    }
}
