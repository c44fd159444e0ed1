/*
 * Compiles grids built from lines of words and checks three things: the printed code, the slot
 * index and message of syntax errors, and the type errors collected before any run. Game.start
 * runs once before all tests so the mod's items exist when Turtle.grid looks them up.
 */
package zalrolio.shared.turtle.core.code;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Game;
import zalrolio.shared.turtle.core.code.compiler.TurtleLangCompiler;
import zalrolio.shared.turtle.core.code.compiler.exception.CompileException;
import zalrolio.shared.turtle.core.code.compiler.exception.ExpectedASTTermSyntaxException;
import zalrolio.shared.turtle.core.code.compiler.exception.ExpectedItemSyntaxException;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;
import zalrolio.shared.turtle.core.code.compiler.exception.TypeException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CompilerTest {

    @BeforeAll
    static void loadMod() {
        Game.start();
    }

    @Test // J9, language side: the lines the terminal tab lists
    void programsPrintAsCLikeLines() throws SyntaxException {
        String code = TurtleLangCompiler.compile(Turtle.grid("move_forward:2 say \"hi\" x = 2 * 3 _ _"
                + " for i = 1 to 3 do if i = 2 then turn_right else_if detect then dig else break end end"
                + " repeat random_number 5 do select - x end while not detect_up and true do sleep get_item_count end #note")).getAST().toCodeString();
        assertEquals("moveForward();\nmoveForward();\nsay(\"hi\");\nx = 2 * 3;\n"
                + "for(i = 1 to 3) {\n\tif(i == 2) {\n\t\tturnRight();\n\t} else {\n\t\tif(detect()) {\n\t\t\tdig();\n\t\t} else {\n\t\t\tbreak;\n\t\t}\n\t}\n}\n"
                + "repeat(randomNumber(5)) {\n\tselect(-x);\n}\nwhile(!detectUp() and true) {\n\tsleep(getItemCount());\n}\n/* note */", code);
    }

    @Test // an unnamed variable icon reads as "x" in assignments and for loops, as in expressions
    void unnamedVariableIconsReadAsX() throws SyntaxException {
        // The word variable is not one letter, so Turtle.icon makes a nameless variable icon,
        // which prints and runs as x.
        assertEquals("x = 1;\nsay(x);", TurtleLangCompiler.compile(Turtle.grid("variable = 1 say variable")).getAST().toCodeString());
        assertEquals(Arrays.asList("1", "2"), new Turtle().load("for variable = 1 to 2 do say variable end").run().said());
    }

    @Test
    void parseErrorsPointAtTheSlotWhereTheItemWasExpected() {
        // Indices are word positions with blanks counted, and each error covers one slot. Here it
        // is slot 2, the move_forward found where then belongs. In the repeat case the gap at 2 is
        // skipped and slot 3 is named. With nothing after the body, the blank slot 4 is named. For
        // a lone say it is slot 1, just past the end.
        assertSyntaxError("if true move_forward end", ExpectedItemSyntaxException.class, 2, "Expected Then here");
        assertSyntaxError("repeat 3 _ move_forward end", ExpectedItemSyntaxException.class, 3, "Expected Do here");
        assertSyntaxError("while true do move_forward _", ExpectedItemSyntaxException.class, 4, "Expected End here");
        assertSyntaxError("say", ExpectedASTTermSyntaxException.class, 1, "Expected a value here");
        assertSyntaxError("move_forward + 1", ExpectedASTTermSyntaxException.class, 1, "Expected a statement here");
    }

    private static void assertSyntaxError(String code, Class<? extends SyntaxException> type, int index, String message) {
        // Start and end index must both equal index, so the error covers exactly that one slot.
        SyntaxException e = assertThrows(type, () -> TurtleLangCompiler.compile(Turtle.grid(code)), code);
        assertEquals(Arrays.asList(index, index, message), Arrays.asList(e.getCodeStartIndex(), e.getCodeEndIndex(), e.getTextComponent().getString()), code);
    }

    @Test
    void typeErrorsAreFoundBeforeRunningWithTheSpanOfTheTerm() throws SyntaxException {
        // By word position, true is at 1, 3 + 4 spans 5 to 7, and true is at 14. The comparison 1
        // = true and not with an unassigned y give no compile error here.
        List<CompileException> errors = TurtleLangCompiler.compile(Turtle.grid(
                "repeat true do end  if 3 + 4 then end  x = 1 + true  say 1 = true  say not y")).getCompileExceptions();
        List<String> found = new ArrayList<>();
        for (CompileException e : errors) {
            found.add(e.getClass().getSimpleName() + " " + e.getCodeStartIndex() + "-" + e.getCodeEndIndex() + " " + e.getTextComponent().getString());
        }
        assertEquals(Arrays.asList("TypeException 1-1 Expected INT but got BOOLEAN", "TypeException 5-7 Expected BOOLEAN but got INT",
                "TypeException 14-14 Expected INT but got BOOLEAN"), found);
    }
}
