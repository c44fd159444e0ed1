/*
 * Table of the three prefix operators. Each holds the symbol that UnaryExpression prints and the
 * operand and result types it checks.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.type.ClassType;

public enum UnaryOperator {

    /**
     * Each operator keeps its type: NOT maps BOOLEAN to BOOLEAN, and the two sign operators map
     * INT to INT.
     */
    NOT("!", ClassType.BOOLEAN, ClassType.BOOLEAN),
    NEGATIVE("-", ClassType.INT, ClassType.INT),
    POSITIVE("+", ClassType.INT, ClassType.INT);

    private final String representation;
    private final ClassType argType;
    private final ClassType returnType;

    UnaryOperator(String representation, ClassType argType, ClassType returnType) {
        this.representation = representation;
        this.argType = argType;
        this.returnType = returnType;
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

}
