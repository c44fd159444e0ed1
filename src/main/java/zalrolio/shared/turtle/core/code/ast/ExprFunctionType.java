/*
 * Enumerates the turtle functions that return a value. The two constructors differ only in whether
 * an argument type is given. The shorter one stores null, and hasArgument tests for that null,
 * which is how FunctionCallExpression decides whether to typecheck args[0]. Only RANDOM_NUMBER
 * takes an argument, an INT; the rest take none and return INT, BOOLEAN or STRING as listed.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.type.ClassType;

/**
 * Built-in functions usable as expressions, each with a name, a return type and an optional
 * argument type.
 */
public enum ExprFunctionType {

    RANDOM_NUMBER("randomNumber", ClassType.INT, ClassType.INT),
    RANDOM_BOOL("randomBool", ClassType.BOOLEAN),
    GET_ITEM_COUNT("getItemCount", ClassType.INT),
    DETECT("detect", ClassType.BOOLEAN),
    DETECT_UP("detectUp", ClassType.BOOLEAN),
    DETECT_DOWN("detectDown", ClassType.BOOLEAN),
    COMPARE("compare", ClassType.BOOLEAN),
    COMPARE_UP("compareUp", ClassType.BOOLEAN),
    COMPARE_DOWN("compareDown", ClassType.BOOLEAN),
    /**
     * The inspect family returns STRING, the type a StringConstant has, so "==" (ANY operands) can
     * compare the result with such a constant.
     */
    INSPECT("inspect", ClassType.STRING),
    INSPECT_UP("inspectUp", ClassType.STRING),
    INSPECT_DOWN("inspectDown", ClassType.STRING),
    INSPECT_SLOT("inspectSlot", ClassType.STRING),
    QUERY_REDSTONE("queryRedstone", ClassType.BOOLEAN),
    QUERY_REDSTONE_UP("queryRedstoneUp", ClassType.BOOLEAN),
    QUERY_REDSTONE_DOWN("queryRedstoneDown", ClassType.BOOLEAN);

    private final String funcName;
    private final ClassType returnType;
    private final ClassType argType;    // null if no argument

    ExprFunctionType(String funcName, ClassType returnType, ClassType argType) {
        this.funcName = funcName;
        this.returnType = returnType;
        this.argType = argType;
    }

    ExprFunctionType(String funcName, ClassType returnType) {
        // Delegates with a null argument type, and getArgType then returns that null to callers.
        this(funcName, returnType, null);
    }

    public String getFuncName() {
        return funcName;
    }

    public boolean hasArgument() {
        return argType != null;
    }

    public ClassType getArgType() {
        return argType;
    }

    public ClassType getReturnType() {
        return returnType;
    }

}
