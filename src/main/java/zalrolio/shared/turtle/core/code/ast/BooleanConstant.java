/*
 * A true or false literal that takes up exactly one code item. It prints as its keyword and always
 * typechecks as BOOLEAN, without adding any errors.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * A boolean literal
 */
public class BooleanConstant extends Expression {
    public boolean value;

    public BooleanConstant(int codeIndex, boolean value) {
        // The start and end indices are the same because the literal is a single item.
        super(codeIndex, codeIndex);
        this.value=value;
    }


    @Override
    public String toCodeString() {
        return value ? "true" : "false";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        return ClassType.BOOLEAN;
    }
}
