/*
 * Compiles the coding grid's stacks in two phases. Program.parse builds the tree and throws a
 * SyntaxException at the first parse error. typecheck then walks the tree and adds every type
 * error to a fresh list. The program and the list go back together in a CompileResult, so a result
 * may still hold errors.
 */
package zalrolio.shared.turtle.core.code.compiler;

import zalrolio.shared.turtle.core.code.ast.Program;
import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Turns the code items of the coding grid into a typechecked program.
 */
public class TurtleLangCompiler {

    /**
     * The item index in code is the code index the terms and errors point at; empty stacks are
     * skipped by the parser. Type errors are collected in the result, a parse error is thrown.
     */
    public static CompileResult compile(ItemStack[] code) throws SyntaxException {
        Program program = Program.parse(Arrays.asList(code));
        // A new list on each call, so two compiles never share errors.
        List<CompileException> compileExceptions = new ArrayList<CompileException>();
        program.typecheck(compileExceptions);
        return new CompileResult(program, compileExceptions);
    }
}
