/*
 * Holds an infix operator and its two operand expressions, and leaves both printing and type rules
 * to the BinaryOperator. typecheck checks each side against the operator's single argument type
 * and records any mismatch in the shared list instead of stopping. It then reports the operator's
 * return type, whatever the operands turned out to be.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * Infix operator applied to two operands.
 */
public class BinaryExpression extends Expression {

    public final BinaryOperator operator;
    public Expression leftExp;
    public Expression rightExp;

    public BinaryExpression(int codeStartIndex, int codeEndIndex, BinaryOperator operator, Expression leftExp, Expression rightExp) {
        super(codeStartIndex, codeEndIndex);
        this.operator = operator;
        this.leftExp = leftExp;
        this.rightExp = rightExp;
    }

    @Override
    public String toCodeString() {
        // Operands print recursively with single spaces around the symbol, for example "x + 1". No
        // parentheses are added.
        return leftExp.toCodeString() + " " + operator.getRepresentation() + " " + rightExp.toCodeString();
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        // requireType runs for both sides, so errors in the left and the right operand can both be
        // reported in one pass.
        requireType(leftExp, operator.getArgType(), compileExceptions);
        requireType(rightExp, operator.getArgType(), compileExceptions);
        return operator.getReturnType();
    }

}
