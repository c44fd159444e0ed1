/*
 * Names a variable from one code item. It prints as the bare name and typechecks as DYN, so this
 * method records no error whatever the variable is used with.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * The value of a variable; its type is only known when the code runs.
 */
public class Variable extends Expression {
    public String name;

    public Variable(int codeIndex, String name) {
        super(codeIndex, codeIndex);
        this.name=name;
    }

    @Override
    public String toCodeString() {
        return name;
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        return ClassType.DYN;
    }
}
