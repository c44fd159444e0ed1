/*
 * Builds the type error message from the expected and actual ClassType names, spanning the
 * offending term's items.
 */
package zalrolio.shared.turtle.core.code.compiler.exception;

import zalrolio.shared.turtle.core.code.type.ClassType;

import net.minecraft.util.text.TranslationTextComponent;

/**
 * A term's type doesn't fit the type its place in the code requires.
 */
public class TypeException extends CompileException {
    public TypeException(ClassType expected, ClassType actual, int codeStartIndex, int codeEndIndex) {
        // name() gives the enum constant names, for example INT and BOOLEAN, as the message
        // arguments.
        super(new TranslationTextComponent("compiler.zalrolio.type_exception_message__expected_type__actual_type", expected.name(), actual.name()), codeStartIndex, codeEndIndex);
    }
}
