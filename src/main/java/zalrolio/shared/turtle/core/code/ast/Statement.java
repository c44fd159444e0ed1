/*
 * Base type for statements, and the dispatcher that turns the next item in the list into one.
 * parse looks at the next non-null item and chooses a form by that item. Control structures and
 * assignments go to their own parsers, which read the keyword again themselves. Single-item
 * actions become a FunctionCallStatement or BreakStatement, with the cursor moved by one.
 * Argument-taking actions parse one following Expression. An unrecognised item or the end of input
 * raises ExpectedASTTermSyntaxException at the current cursor.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemVariable;
import zalrolio.shared.turtle.core.code.compiler.exception.ExpectedASTTermSyntaxException;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.ItemStack;

public abstract class Statement extends ASTTerm {

    /**
     * Both span ends are item indices in the code list. Parsers pass the last item's own index as
     * the end, for example the END item of a block.
     */
    public Statement(int codeStartIndex, int codeEndIndex) {
        super(codeStartIndex, codeEndIndex);
    }

    /**
     * Reads one statement and leaves codeIndex past the items it used, so successive calls read
     * successive statements.
     */
    public static Statement parse(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {
        // A null result is reported as an expected Statement at the current cursor.
        ItemStack stack = getFirstNonNullItem(code, codeIndex);
        if (stack == null) throw new ExpectedASTTermSyntaxException(Statement.class, codeIndex.get());

        // The REPEAT, IF, WHILE and FOR branches do not advance the cursor, because their parsers
        // check the keyword item again. Any ItemVariable item starts an assignment. BREAK and the
        // move, turn, place, dig, drop, suck and attack items each occupy one item, and
        // getAndIncrement returns the current index for the node and moves past it in one step.
        // Only the six move and turn items pass stack.func_190916_E() as an extra constructor
        // argument. The place, dig, drop, suck and attack items pass none.
        if (stack.func_77973_b() == RegistrySC.ModItems.REPEAT.get())
            return RepeatStatement.parse(code, codeIndex);
        else if (stack.func_77973_b() == RegistrySC.ModItems.IF.get())
            return IfStatement.parse(code, codeIndex);
        else if (stack.func_77973_b() == RegistrySC.ModItems.WHILE.get())
            return WhileStatement.parse(code, codeIndex);
        else if (stack.func_77973_b() == RegistrySC.ModItems.FOR.get())
            return ForStatement.parse(code, codeIndex);
        else if (stack.func_77973_b() instanceof ItemVariable)
            return AssignStatement.parse(code, codeIndex);
        else if (stack.func_77973_b() == RegistrySC.ModItems.BREAK.get())
            return new BreakStatement(codeIndex.getAndIncrement());
        else if (stack.func_77973_b() == RegistrySC.ModItems.MOVE_FORWARD.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.MOVE_FORWARD, stack.func_190916_E());
        else if (stack.func_77973_b() == RegistrySC.ModItems.MOVE_BACK.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.MOVE_BACK, stack.func_190916_E());
        else if (stack.func_77973_b() == RegistrySC.ModItems.TURN_LEFT.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.TURN_LEFT, stack.func_190916_E());
        else if (stack.func_77973_b() == RegistrySC.ModItems.TURN_RIGHT.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.TURN_RIGHT, stack.func_190916_E());
        else if (stack.func_77973_b() == RegistrySC.ModItems.MOVE_UP.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.MOVE_UP, stack.func_190916_E());
        else if (stack.func_77973_b() == RegistrySC.ModItems.MOVE_DOWN.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.MOVE_DOWN, stack.func_190916_E());
        else if (stack.func_77973_b() == RegistrySC.ModItems.PLACE.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.PLACE);
        else if (stack.func_77973_b() == RegistrySC.ModItems.PLACE_UP.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.PLACE_UP);
        else if (stack.func_77973_b() == RegistrySC.ModItems.PLACE_DOWN.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.PLACE_DOWN);
        else if (stack.func_77973_b() == RegistrySC.ModItems.DIG.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.DIG);
        else if (stack.func_77973_b() == RegistrySC.ModItems.DIG_UP.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.DIG_UP);
        else if (stack.func_77973_b() == RegistrySC.ModItems.DIG_DOWN.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.DIG_DOWN);
        else if (stack.func_77973_b() == RegistrySC.ModItems.DROP.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.DROP);
        else if (stack.func_77973_b() == RegistrySC.ModItems.DROP_UP.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.DROP_UP);
        else if (stack.func_77973_b() == RegistrySC.ModItems.DROP_DOWN.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.DROP_DOWN);
        else if (stack.func_77973_b() == RegistrySC.ModItems.SUCK.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.SUCK);
        else if (stack.func_77973_b() == RegistrySC.ModItems.SUCK_UP.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.SUCK_UP);
        else if (stack.func_77973_b() == RegistrySC.ModItems.SUCK_DOWN.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.SUCK_DOWN);
        else if (stack.func_77973_b() == RegistrySC.ModItems.ATTACK.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.ATTACK);
        else if (stack.func_77973_b() == RegistrySC.ModItems.ATTACK_UP.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.ATTACK_UP);
        else if (stack.func_77973_b() == RegistrySC.ModItems.ATTACK_DOWN.get())
            return new FunctionCallStatement(codeIndex.getAndIncrement(), StmtFunctionType.ATTACK_DOWN);
        else if (stack.func_77973_b() == RegistrySC.ModItems.SET_REDSTONE.get()) {
            // For argument-taking actions, the index of the action item is kept, the cursor moves
            // onto the next item, and one Expression is parsed from there. The statement spans
            // from the action item to the expression's end. For example, SET_REDSTONE at index 5
            // with an expression ending at 7 spans 5..7.
            int funcIndex = codeIndex.getAndIncrement();
            Expression exp = Expression.parse(code, codeIndex);
            // The one-element array holds the argument. StmtFunctionType lists BOOLEAN as the
            // argument type for this form and for the two other redstone forms.
            return new FunctionCallStatement(funcIndex, exp.getCodeEndIndex(), StmtFunctionType.SET_REDSTONE, new Expression[] {exp});
        }
        else if (stack.func_77973_b() == RegistrySC.ModItems.SET_REDSTONE_UP.get()) {
            int funcIndex = codeIndex.getAndIncrement();
            Expression exp = Expression.parse(code, codeIndex);
            return new FunctionCallStatement(funcIndex, exp.getCodeEndIndex(), StmtFunctionType.SET_REDSTONE_UP, new Expression[] {exp});
        }
        else if (stack.func_77973_b() == RegistrySC.ModItems.SET_REDSTONE_DOWN.get()) {
            int funcIndex = codeIndex.getAndIncrement();
            Expression exp = Expression.parse(code, codeIndex);
            return new FunctionCallStatement(funcIndex, exp.getCodeEndIndex(), StmtFunctionType.SET_REDSTONE_DOWN, new Expression[] {exp});
        }
        else if (stack.func_77973_b() == RegistrySC.ModItems.SAY.get()) {
            // SAY follows the same pattern, and its enum entry allows any argument type
            // (ClassType.ANY).
            int funcIndex = codeIndex.getAndIncrement();
            Expression exp = Expression.parse(code, codeIndex);
            return new FunctionCallStatement(funcIndex, exp.getCodeEndIndex(), StmtFunctionType.SAY, new Expression[] {exp});
        }
        else if (stack.func_77973_b() == RegistrySC.ModItems.SLEEP.get()) {
            // SLEEP takes one argument, which StmtFunctionType lists as INT.
            int funcIndex = codeIndex.getAndIncrement();
            Expression exp = Expression.parse(code, codeIndex);
            return new FunctionCallStatement(funcIndex, exp.getCodeEndIndex(), StmtFunctionType.SLEEP, new Expression[] {exp});
        }
        else if (stack.func_77973_b() == RegistrySC.ModItems.COMMENT.get()) {
            // A comment occupies a single item. Its text comes from func_200301_q().getString()
            // only when func_82837_s() is true, and it is null otherwise.
            return new CommentStatement(codeIndex.getAndIncrement(), stack.func_82837_s() ? stack.func_200301_q().getString() : null);
        }
        else if (stack.func_77973_b() == RegistrySC.ModItems.SELECT.get()) {
            // SELECT takes one argument, which StmtFunctionType lists as INT.
            int funcIndex = codeIndex.getAndIncrement();
            Expression exp = Expression.parse(code, codeIndex);
            return new FunctionCallStatement(funcIndex, exp.getCodeEndIndex(), StmtFunctionType.SELECT, new Expression[] {exp});
        }
        else {
            // Any other item is rejected at the cursor position, including THEN, DO, END, ELSE and
            // ELSE_IF when they arrive here.
            throw new ExpectedASTTermSyntaxException(Statement.class, codeIndex.get());
        }
    }

}
