/*
 * Lists the built-in actions a FunctionCallStatement can name. Each entry is paired with its name
 * in printed code and, for six of them, the type of its single argument. The one-argument
 * constructor delegates with a null argType, which hasArgument then reports as false.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.type.ClassType;

public enum StmtFunctionType {

    MOVE_FORWARD("moveForward"),
    MOVE_BACK("moveBack"),
    TURN_LEFT("turnLeft"),
    TURN_RIGHT("turnRight"),
    MOVE_UP("moveUp"),
    MOVE_DOWN("moveDown"),
    PLACE("place"),
    PLACE_UP("placeUp"),
    PLACE_DOWN("placeDown"),
    DIG("dig"),
    DIG_UP("digUp"),
    DIG_DOWN("digDown"),
    DROP("drop"),
    DROP_UP("dropUp"),
    DROP_DOWN("dropDown"),
    SUCK("suck"),
    SUCK_UP("suckUp"),
    SUCK_DOWN("suckDown"),
    ATTACK("attack"),
    ATTACK_UP("attackUp"),
    ATTACK_DOWN("attackDown"),
    /**
     * Only these six entries take an argument: BOOLEAN for the redstone forms, ANY for say, and
     * INT for select and sleep.
     */
    SET_REDSTONE("setRedstone", ClassType.BOOLEAN),
    SET_REDSTONE_UP("setRedstoneUp", ClassType.BOOLEAN),
    SET_REDSTONE_DOWN("setRedstoneDown", ClassType.BOOLEAN),
    SAY("say", ClassType.ANY),
    SELECT("select", ClassType.INT),
    SLEEP("sleep", ClassType.INT);

    private final String funcName;
    private final ClassType argType;    // null if no argument

    StmtFunctionType(String funcName, ClassType argType) {
        this.funcName = funcName;
        this.argType = argType;
    }

    StmtFunctionType(String funcName) {
        this(funcName, null);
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

}
