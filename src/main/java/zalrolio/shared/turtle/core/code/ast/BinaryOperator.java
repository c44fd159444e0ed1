/*
 * Lists the turtle language's infix operators as data. Each constant fixes its printed symbol, the
 * type both operands must have, the result type, and a precedence level from 0 to 4.
 * BinaryExpression reads the types for typechecking, and hasPrecedenceOver compares the levels,
 * where a higher number binds tighter.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.type.ClassType;

/**
 * Infix operators. Each takes two operands of its argument type and gives its return type;
 * precedence runs or < and < comparisons < + - < * /.
 */
public enum BinaryOperator {

    OR("or", ClassType.BOOLEAN, ClassType.BOOLEAN, 0),
    AND("and", ClassType.BOOLEAN, ClassType.BOOLEAN, 1),
    /**
     * The two equality operators accept ANY operand type and give BOOLEAN, while the ordering
     * comparisons below accept only INT. Not-equals is written "<>".
     */
    EQUALS("==", ClassType.ANY, ClassType.BOOLEAN, 2),
    NOT_EQUALS("<>", ClassType.ANY, ClassType.BOOLEAN, 2),
    LT("<", ClassType.INT, ClassType.BOOLEAN, 2),
    LTE("<=", ClassType.INT, ClassType.BOOLEAN, 2),
    GT(">", ClassType.INT, ClassType.BOOLEAN, 2),
    GTE(">=", ClassType.INT, ClassType.BOOLEAN, 2),
    /**
     * Arithmetic takes INT operands and gives INT, with * and / one level above + and -.
     */
    PLUS("+", ClassType.INT, ClassType.INT, 3),
    MINUS("-", ClassType.INT, ClassType.INT, 3),
    TIMES("*", ClassType.INT, ClassType.INT, 4),
    DIV("/", ClassType.INT, ClassType.INT, 4);

    private final String representation;
    private final ClassType argType;
    private final ClassType returnType;
    private final int precedence;

    BinaryOperator(String representation, ClassType argType, ClassType returnType, int precedence) {
        this.representation = representation;
        this.argType = argType;
        this.returnType = returnType;
        this.precedence = precedence;
    }

    public String getRepresentation() {
        return representation;
    }

    public ClassType getArgType() {
        return argType;
    }

    public ClassType getReturnType() {
        return returnType;
    }

    /**
     * True when this operator binds at least as tightly as the other one, so that operators of
     * the same level group from the left.
     */
    public boolean hasPrecedenceOver(BinaryOperator other) {
        // For example, PLUS (3) over MINUS (3) is true because 3 >= 3, TIMES (4) over PLUS (3) is
        // true, and PLUS over TIMES is false.
        return precedence >= other.precedence;
    }

}
