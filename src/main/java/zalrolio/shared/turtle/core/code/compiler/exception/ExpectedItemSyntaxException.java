/*
 * Builds the one-item syntax error for a missing specific item, passing the expected item's
 * func_200296_o() result as the message argument.
 */
package zalrolio.shared.turtle.core.code.compiler.exception;

import net.minecraft.item.Item;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * A specific item (such as 'then', 'do' or 'end') was expected at the index.
 */
public class ExpectedItemSyntaxException extends SyntaxException {
    public ExpectedItemSyntaxException(Item expected, int codeIndex) {
        super(new TranslationTextComponent("compiler.zalrolio.expected_item_syntax_exception_message__item", expected.func_200296_o()), codeIndex);
    }
}
