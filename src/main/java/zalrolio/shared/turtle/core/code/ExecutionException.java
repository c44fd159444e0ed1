/*
 * Wraps an execution failure with an optional formatted text component, so it can be shown as rich
 * text or as a plain message. getTextComponent uses the stored component when there is one, and
 * otherwise builds one from the message.
 */
package zalrolio.shared.turtle.core.code;

import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * Thrown when something goes wrong during the execution of some code
 */
public class ExecutionException extends Exception {
    /**
     * Null when no component was given, which makes getTextComponent fall back to getMessage().
     */
    private IFormattableTextComponent textComponent=null;

    public ExecutionException() {
    }

    public ExecutionException(String message) {
        super(message);
    }

    public ExecutionException(IFormattableTextComponent textComponent) {
        // The superclass message is the component's toString() form, so it may differ from the
        // text the component displays.
        super(textComponent.toString());
        this.textComponent=textComponent;
    }

    public ExecutionException(String message, Throwable cause) {
        super(message, cause);
        // Unlike the String-only constructor, this one also keeps the message as a component.
        this.textComponent=new StringTextComponent(message);
    }

    public ExecutionException(Throwable cause) {
        super(cause);
    }

    public IFormattableTextComponent getTextComponent() {
        // A missing message, as from the no-argument constructor or a null cause, is shown as the
        // literal text "null".
        return textComponent!=null ? textComponent : new StringTextComponent(getMessage()==null ? "null" : getMessage());
    }
}
