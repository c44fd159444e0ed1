/*
 * Represents a turtle command used as a statement, with its arguments and a repeat count.
 * Constructors without arguments default args to an empty array. The argument constructor fixes
 * the count at 1. toCodeString expands the count into repeated lines, and typecheck checks only
 * the first argument and always gives VOID.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.ArrayList;
import java.util.List;

/**
 * A call of a built-in turtle function as a statement. Move and turn icons carry a call amount,
 * their stack count: the call is made that many times in a row.
 */
public class FunctionCallStatement extends Statement { // moveForward();
    public StmtFunctionType function;
    public Expression[] args;
    /**
     * The number of back-to-back calls. It is 1 unless set by the second constructor, and a count
     * of 0 or less prints as an empty string.
     */
    public int callAmount;

    public FunctionCallStatement(int codeIndex, StmtFunctionType function) {
        this(codeIndex, function, 1);
    }

    public FunctionCallStatement(int codeIndex, StmtFunctionType function, int callAmount) {
        super(codeIndex, codeIndex);
        this.function = function;
        this.args = new Expression[0];
        this.callAmount = callAmount;
    }

    /**
     * Start index is the function item; end index is the end of the last argument.
     */
    public FunctionCallStatement(int codeStartIndex, int codeEndIndex, StmtFunctionType function, Expression[] args) {
        super(codeStartIndex, codeEndIndex);
        this.function = function;
        this.args = args;
        this.callAmount = 1;
    }

    @Override
    public String toCodeString() {
        List<String> argStrings = new ArrayList<String>();
        for (Expression arg : args)
            argStrings.add(arg.toCodeString());
        // For example, with args printing as "1" and "x", the call text is "f(1, x);". A
        // callAmount of 3 then repeats it on three lines.
        String call = function.getFuncName() + "(" + String.join(", ", argStrings) + ");";
        // One line per call, as the calls are run
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < callAmount; i++)
            lines.add(call);
        return String.join("\n", lines);
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // Only args[0] is typechecked, even when the array holds more.
        if (function.hasArgument())
            requireType(args[0], function.getArgType(), compileExceptions);
        return ClassType.VOID;
    }
}
