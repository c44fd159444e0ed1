/*
 * Types for typechecking. isInstanceOf matches only the identical constant, so ANY matches nothing
 * else.
 */
package zalrolio.shared.turtle.core.code.type;

public enum ClassType {

    VOID,
    BOOLEAN,
    INT,
    STRING,
    ANY,
    UNKNOWN,
    DYN;

    public boolean isInstanceOf(ClassType otherType) {
        return this == otherType;
    }

}
