/*
 * A comment node that takes up one code item and holds its text. It prints inside block-comment
 * markers and typechecks as VOID, so it never adds errors.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.type.ClassType;

import java.util.List;

/**
 * A comment
 */
public class CommentStatement extends Statement { // /* comment */
    public String comment;

    public CommentStatement(int codeIndex, String comment) {
        super(codeIndex, codeIndex);
        this.comment=comment;
    }

    @Override
    public String toCodeString() {
        // The text is placed between the markers exactly as stored, with a space on each side.
        return "/* "+comment+" */";
    }

    @Override
    public ClassType typecheck(List<CompileException> compileExceptions) {
        return ClassType.VOID;
    }
}
