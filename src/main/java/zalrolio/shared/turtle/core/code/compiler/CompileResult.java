/*
 * Holds the outcome of a compile: the parsed program tree and the list of compile exceptions
 * gathered along the way. Both are stored as given, and the getters return them as stored.
 */
package zalrolio.shared.turtle.core.code.compiler;

import zalrolio.shared.turtle.core.code.ast.Program;
import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;

import java.util.List;

public class CompileResult {

    private Program ast;
    private List<CompileException> compileExceptions;

    public CompileResult(Program ast, List<CompileException> compileExceptions) {
        this.ast = ast;
        this.compileExceptions = compileExceptions;
    }

    public Program getAST() {
        return ast;
    }

    public List<CompileException> getCompileExceptions() {
        return compileExceptions;
    }

}
