/*
 * Parses expressions from the item list into a tree of constants, variables, unary, binary and
 * function-call nodes. parse reads one simple expression and then, if an operator item follows,
 * recursively parses the rest to its right. It then regroups the result using
 * BinaryOperator.hasPrecedenceOver, so the grouping depends only on that method. Both methods
 * share codeIndex: each one leaves it just past the items it consumed, or on the first item it
 * could not use, so the calling statement parser can match its next keyword there.
 */
package zalrolio.shared.turtle.core.code.ast;

import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemBlockName;
import zalrolio.shared.items.ItemItemName;
import zalrolio.shared.turtle.core.code.compiler.exception.ExpectedASTTermSyntaxException;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.item.ItemStack;

/**
 * A single value that can be stored in a variable or passed as an argument to a statement.
 */
public abstract class Expression extends ASTTerm {

    public Expression(int codeStartIndex, int codeEndIndex) {
        super(codeStartIndex, codeEndIndex);
    }

    // ------ Factory methods ------ //

    // Expression -> SimpleExpression | SimpleExpression BinaryOperator Expression
    // BinaryOperator -> 'or' | 'and' | '==' | '<>' | '<' | '<=' | '>' | '>=' | '+' | '-' | '*' | '/'

    public static Expression parse(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {
        // After this call codeIndex sits just past the simple expression.
        Expression exp = parseSimpleExp(code, codeIndex);

        // This call moves codeIndex onto the next non-empty item when there is one, so the
        // operator test and the later increment both act on that item.
        ItemStack stack = getFirstNonNullItem(code, codeIndex);
        if (stack==null) { // Nothing else to parse
            return exp;
        }
        // else, look for a binary operator
        BinaryOperator operator;
        // Each operator item maps to one BinaryOperator. The first match wins, and each item
        // appears only once in the chain.
        if (stack.func_77973_b()== RegistrySC.ModItems.OR.get()) {
            operator=BinaryOperator.OR;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.AND.get()) {
            operator=BinaryOperator.AND;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.EQUAL_TO.get()) {
            operator=BinaryOperator.EQUALS;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.NOT_EQUAL_TO.get()) {
            operator=BinaryOperator.NOT_EQUALS;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.LESS_THAN.get()) {
            operator=BinaryOperator.LT;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.LESS_THAN_OR_EQUAL_TO.get()) {
            operator=BinaryOperator.LTE;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.GREATER_THAN.get()) {
            operator=BinaryOperator.GT;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.GREATER_THAN_OR_EQUAL_TO.get()) {
            operator=BinaryOperator.GTE;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.PLUS.get()) {
            operator=BinaryOperator.PLUS;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.MINUS.get()) {
            operator=BinaryOperator.MINUS;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.TIMES.get()) {
            operator=BinaryOperator.TIMES;
        } else if (stack.func_77973_b()==RegistrySC.ModItems.DIVIDED_BY.get()) {
            operator=BinaryOperator.DIV;
        } else { // Nothing else to parse
            // Any item that is not an operator ends the expression without being consumed.
            // codeIndex stays on it, which lets ForStatement find its 'to' and 'do' items there.
            return exp;
        }

        // There is another expression to parse

        codeIndex.getAndIncrement();

        // Re order expression to respect operator precedence
        // If this binary expression needs to have a greater operator precedence than some other expressions,
        // we bind this expression to the left hand side of the deepest such expression and create a new
        // binary expression to serve as that left hand side

        Expression rightExp = parse(code, codeIndex);

        // Holds the deepest binary node passed on the way down the left edge of rightExp. It stays
        // null if the new operator should not be pushed below the right side.
        BinaryExpression prevOtherExp = null;
        Expression otherExp = rightExp;
        // Worked example for a * b + c, assuming TIMES.hasPrecedenceOver(PLUS) is true. exp is a
        // and rightExp is (b + c). The loop steps onto the PLUS node and then stops at b, which is
        // not binary. The PLUS node's left side then becomes (a * b), giving (a * b) + c.
        while (otherExp instanceof BinaryExpression && operator.hasPrecedenceOver(((BinaryExpression)otherExp).operator)) {
            prevOtherExp = (BinaryExpression)otherExp;
            // exp ends up as the first operand of every expression passed on the way down.
            prevOtherExp.setCodeStartIndex(exp.getCodeStartIndex());
            // Only the left operand is followed, because the operand on the immediate right of the
            // new operator is always on the left edge of rightExp.
            otherExp = prevOtherExp.leftExp;
        }

        if (prevOtherExp==null) { // Don't need to modify the right exp
            // Here the new operator does not outrank the root of rightExp, so it becomes the root.
            // For a + b * c this gives a + (b * c), with a span from a to the end of rightExp.
            return new BinaryExpression(exp.getCodeStartIndex(), rightExp.getCodeEndIndex(), operator, exp, rightExp);
        }

        // We do need to modify the right exp
        prevOtherExp.leftExp = new BinaryExpression(exp.getCodeStartIndex(), prevOtherExp.leftExp.getCodeEndIndex(),
                operator, exp, prevOtherExp.leftExp);
        // The outermost expression stays the root: its span now starts at exp and still runs to
        // the end of the parsed text.
        return rightExp;
    }

    // SimpleExpression -> Boolean | Number | String | Variable | DetectBlock | DetectBlockUp |
    //                     DetectBlockDown | CompareBlock | CompareBlockUp |
    //                     CompareBlockDown | InspectBlock | InspectBlockUp |
    //                     InspectBlockDown | InspectSlot | QueryRedstone |
    //                     QueryRedstoneUp | QueryRedstoneDown | Block
    //                     FunctionCall
    private static Expression parseSimpleExp(List<ItemStack> code, AtomicInteger codeIndex) throws SyntaxException {
        // Empty stacks are skipped. The item found decides which kind of simple expression is
        // built.
        ItemStack stack = getFirstNonNullItem(code, codeIndex);
        if (stack==null) {
            // Running out of items where an operand is required reports the index where the search
            // stopped.
            throw new ExpectedASTTermSyntaxException(Expression.class, codeIndex.get());
        }

        if (stack.func_77973_b()== RegistrySC.ModItems.TRUE.get()) {
            // getAndIncrement passes the literal's own index to the node and moves past it in one
            // step.
            return new BooleanConstant(codeIndex.getAndIncrement(), true);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.FALSE.get()) {
            return new BooleanConstant(codeIndex.getAndIncrement(), false);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.NUMBER.get()) {
            return new IntegerConstant(codeIndex.getAndIncrement(), RegistrySC.ModItems.NUMBER.get().getNumber(stack));
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.STRING.get()) {
            return new StringConstant(codeIndex.getAndIncrement(), RegistrySC.ModItems.STRING.get().getString(stack));
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.VARIABLE.get()) {
            return new Variable(codeIndex.getAndIncrement(), RegistrySC.ModItems.VARIABLE.get().getName(stack));
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.NOT.get()) {
            // NOT wraps only the next simple expression, not a whole expression, so "not a and b"
            // groups as (not a) and b once parse sees the AND.
            int unExpIndex=codeIndex.getAndIncrement();
            Expression exp = parseSimpleExp(code, codeIndex);
            return new UnaryExpression(unExpIndex, exp.getCodeEndIndex(), UnaryOperator.NOT, exp);
        }
        // PLUS and MINUS are unary here only because they start an operand. After an operand,
        // parse reads the same items as binary operators.
        if (stack.func_77973_b()==RegistrySC.ModItems.PLUS.get()) {
            int unExpIndex=codeIndex.getAndIncrement();
            Expression exp = parseSimpleExp(code, codeIndex);
            return new UnaryExpression(unExpIndex, exp.getCodeEndIndex(), UnaryOperator.POSITIVE, exp);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.MINUS.get()) {
            int unExpIndex=codeIndex.getAndIncrement();
            Expression exp = parseSimpleExp(code, codeIndex);
            return new UnaryExpression(unExpIndex, exp.getCodeEndIndex(), UnaryOperator.NEGATIVE, exp);
        }

        // @formatter:off

        if (stack.func_77973_b()==RegistrySC.ModItems.RANDOM_NUMBER.get()) {
            // RANDOM_NUMBER takes one simple-expression argument that follows it, and the node
            // spans from its own item to the end of that argument.
            int randNumIndex = codeIndex.getAndIncrement();
            Expression exp = parseSimpleExp(code, codeIndex);
            return new FunctionCallExpression(randNumIndex, exp.getCodeEndIndex(), ExprFunctionType.RANDOM_NUMBER, exp);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.RANDOM_BOOLEAN.get()) {
            // This and the other function items below take no argument and occupy a single item.
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.RANDOM_BOOL);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.GET_ITEM_COUNT.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.GET_ITEM_COUNT);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.DETECT.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.DETECT);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.DETECT_UP.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.DETECT_UP);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.DETECT_DOWN.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.DETECT_DOWN);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.COMPARE.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.COMPARE);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.COMPARE_UP.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.COMPARE_UP);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.COMPARE_DOWN.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.COMPARE_DOWN);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.INSPECT.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.INSPECT);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.INSPECT_UP.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.INSPECT_UP);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.INSPECT_DOWN.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.INSPECT_DOWN);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.INSPECT_SLOT.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.INSPECT_SLOT);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.BLOCK.get()) {
            // BLOCK and ITEM items are not calls. They become string constants holding the name
            // read from the stack.
            return new StringConstant(codeIndex.getAndIncrement(), ItemBlockName.getBlockName(stack));
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.ITEM.get()) {
            return new StringConstant(codeIndex.getAndIncrement(), ItemItemName.getItemName(stack));
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.QUERY_REDSTONE.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.QUERY_REDSTONE);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.QUERY_REDSTONE_UP.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.QUERY_REDSTONE_UP);
        }
        if (stack.func_77973_b()==RegistrySC.ModItems.QUERY_REDSTONE_DOWN.get()) {
            return new FunctionCallExpression(codeIndex.getAndIncrement(), ExprFunctionType.QUERY_REDSTONE_DOWN);
        }
        // An item that starts no known simple expression is reported at its own index and is not
        // consumed.
        throw new ExpectedASTTermSyntaxException(Expression.class, codeIndex.get());



        // @formatter:on

    }

}
