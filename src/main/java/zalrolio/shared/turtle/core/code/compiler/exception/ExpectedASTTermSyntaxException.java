/*
 * Builds the syntax error for a missing statement or expression at one item, nesting a translated
 * term name inside the message.
 */
package zalrolio.shared.turtle.core.code.compiler.exception;

import zalrolio.shared.turtle.core.code.ast.ASTTerm;

import java.util.Locale;

import net.minecraft.util.text.TranslationTextComponent;

/**
 * A kind of term (a statement or an expression) was expected at the index.
 */
public class ExpectedASTTermSyntaxException extends SyntaxException {
    public ExpectedASTTermSyntaxException(Class<? extends ASTTerm> expected, int codeIndex) {
        // The term key comes from the class's simple name in lowercase under Locale.ROOT. For
        // example, FunctionCallStatement gives "compiler.zalrolio.ast_term.functioncallstatement".
        super(new TranslationTextComponent("compiler.zalrolio.expected_ast_term_syntax_exception_message__term",
                new TranslationTextComponent("compiler.zalrolio.ast_term." + expected.getSimpleName().toLowerCase(Locale.ROOT))), codeIndex);
    }
}
