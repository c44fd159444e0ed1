/*
 * Represents a value-producing call to one of the ExprFunctionType functions, with zero or one
 * argument. The one-index constructor makes an empty argument array, and the other wraps a single
 * argument. typecheck relies on these matching the function: when hasArgument() is true, args[0]
 * must exist.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * A call of a built-in turtle function that gives a value.
 */
public class FunctionCallExpression extends Expression { // detect()
    public ExprFunctionType function;
    public Expression[] args;

    public FunctionCallExpression(int codeIndex, ExprFunctionType function) {
        super(codeIndex, codeIndex);
        this.function = function;
        // An empty array rather than null, so toCodeString can test args.length.
        this.args = new Expression[0];
    }

    /**
     * Start index is the function item; end index is the end of the argument.
     */
    public FunctionCallExpression(int codeStartIndex, int codeEndIndex, ExprFunctionType function, Expression arg) {
        super(codeStartIndex, codeEndIndex);
        this.function = function;
        this.args = new Expression[] {arg};
    }

    @Override
    public String toCodeString() {
        // Only the first argument is printed, for example "randomNumber(6)" or "detect()".
        return function.getFuncName() + "(" + (args.length > 0 ? args[0].toCodeString() : "") + ")";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // Requires that a function taking an argument was built with the argument constructor,
        // because args[0] is read directly.
        if (function.hasArgument())
            requireType(args[0], function.getArgType(), compileExceptions);
        return function.getReturnType();
    }
}
