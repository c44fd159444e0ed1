/*
 * Holds a string literal from one code item. It prints wrapped in double quotes with no escaping
 * and always typechecks as STRING.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * A string literal (also the name of a block or item icon)
 */
public class StringConstant extends Expression {
    public String value;

    public StringConstant(int codeIndex, String value) {
        super(codeIndex, codeIndex);
        this.value=value;
    }

    @Override
    public String toCodeString() {
        return "\""+value+"\"";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        return ClassType.STRING;
    }
}
