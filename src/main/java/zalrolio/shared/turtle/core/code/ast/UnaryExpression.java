/*
 * A prefix operator applied to one operand. It is checked and printed through the operator's own
 * table of symbol and types.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

public class UnaryExpression extends Expression {

    public UnaryOperator operator;
    public Expression exp;

    public UnaryExpression(int codeStartIndex, int codeEndIndex, UnaryOperator operator, Expression exp) {
        super(codeStartIndex, codeEndIndex);
        this.operator = operator;
        this.exp = exp;
    }

    @Override
    public String toCodeString() {
        // Prints without parentheses; for example, NEGATIVE over x gives "-x".
        return operator.getRepresentation() + exp.toCodeString();
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // Returns the operator's declared result type even when the operand fails the check.
        requireType(exp, operator.getArgType(), compileExceptions);
        return operator.getReturnType();
    }

}
