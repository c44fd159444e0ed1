/*
 * The common base for compile errors. It keeps the inclusive item span and the player-facing text
 * component, and passes the component's toString as the Exception message. SyntaxException narrows
 * the span to one item, and TypeException covers a term's span.
 */
package zalrolio.shared.turtle.core.code.compiler.exception;

import net.minecraft.util.text.IFormattableTextComponent;

/**
 * An error found while compiling the code items, spanning the items from start to end index
 * (inclusive), with a translatable message for the player.
 */
public class CompileException extends Exception {
    private final int codeStartIndex;
    private final int codeEndIndex;
    private final IFormattableTextComponent textComponent;

    public CompileException(IFormattableTextComponent textComponent, int codeStartIndex, int codeEndIndex) {
        super(textComponent.toString());
        this.textComponent = textComponent;
        this.codeStartIndex = codeStartIndex;
        this.codeEndIndex = codeEndIndex;
    }

    public int getCodeStartIndex() {
        return codeStartIndex;
    }

    public int getCodeEndIndex() {
        return codeEndIndex;
    }

    public IFormattableTextComponent getTextComponent() {
        return textComponent;
    }
}
