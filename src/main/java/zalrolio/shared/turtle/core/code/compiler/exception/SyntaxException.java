/*
 * Narrows CompileException to a single item: the start and end index are both the given codeIndex.
 */
package zalrolio.shared.turtle.core.code.compiler.exception;

import net.minecraft.util.text.IFormattableTextComponent;

/**
 * The code items can't be parsed: the error is at the single item index where parsing failed.
 */
public class SyntaxException extends CompileException {

    public SyntaxException(IFormattableTextComponent textComponent, int codeIndex) {
        super(textComponent, codeIndex, codeIndex);
    }
}
