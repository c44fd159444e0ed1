package zalrolio.shared.turtle.core.code;

import net.minecraft.util.text.IFormattableTextComponent;

/**
 * Thrown when a runtime type error occurs during execution of turtle programming code
 */
public class RuntimeTypeException extends ExecutionException {

    public RuntimeTypeException() {
        super();
    }

    public RuntimeTypeException(String message) {
        super(message);
    }

    /**
     * Passes the component to ExecutionException, which stores it unchanged for getTextComponent()
     * and uses its toString() as the message.
     */
    public RuntimeTypeException(IFormattableTextComponent textComponent) { super(textComponent); }

    public RuntimeTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public RuntimeTypeException(Throwable cause) {
        super(cause);
    }

}
