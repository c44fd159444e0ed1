/*
 * Interprets a turtle program compiled from the turtle's coding inventory, driving the turtle one
 * world action at a time from the tile's tick. start compiles the program with TurtleLangCompiler,
 * and flattenStatementBlock rewrites if, for, repeat and while blocks into a flat list of
 * assignments, conditional relative jumps and single function calls; flattenBreakStatements turns
 * each break into such a jump. Each tick counts toward actionDurationTicks, and when that count is
 * reached, step runs instructions from programCounter until one performs an action, the program
 * ends or the per-step limit is exceeded. Variables live in variableMap. The counter, timing and
 * variables are saved and restored through NBT, and the program is recompiled on load. Every state
 * change goes through setProgramState, which notifies the tile and fires a cancellable event.
 */
package zalrolio.shared.turtle.core.code;

import zalrolio.event.EventManager;
import zalrolio.event.ProgramStateChangedEvent;
import zalrolio.shared.turtle.block.TileTurtleSC;
import zalrolio.shared.turtle.core.code.ast.AssignStatement;
import zalrolio.shared.turtle.core.code.ast.BinaryExpression;
import zalrolio.shared.turtle.core.code.ast.BinaryOperator;
import zalrolio.shared.turtle.core.code.ast.BooleanConstant;
import zalrolio.shared.turtle.core.code.ast.BreakStatement;
import zalrolio.shared.turtle.core.code.ast.CommentStatement;
import zalrolio.shared.turtle.core.code.ast.Expression;
import zalrolio.shared.turtle.core.code.ast.ForStatement;
import zalrolio.shared.turtle.core.code.ast.FunctionCallExpression;
import zalrolio.shared.turtle.core.code.ast.FunctionCallStatement;
import zalrolio.shared.turtle.core.code.ast.IfStatement;
import zalrolio.shared.turtle.core.code.ast.IntegerConstant;
import zalrolio.shared.turtle.core.code.ast.JumptoStatement;
import zalrolio.shared.turtle.core.code.ast.Program;
import zalrolio.shared.turtle.core.code.ast.RepeatStatement;
import zalrolio.shared.turtle.core.code.ast.Statement;
import zalrolio.shared.turtle.core.code.ast.Statements;
import zalrolio.shared.turtle.core.code.ast.StringConstant;
import zalrolio.shared.turtle.core.code.ast.UnaryExpression;
import zalrolio.shared.turtle.core.code.ast.UnaryOperator;
import zalrolio.shared.turtle.core.code.ast.Variable;
import zalrolio.shared.turtle.core.code.ast.WhileStatement;
import zalrolio.shared.turtle.core.code.compiler.CompileResult;
import zalrolio.shared.turtle.core.code.compiler.TurtleLangCompiler;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;

import dan200.computercraft.api.turtle.ITurtleCommand;
import dan200.computercraft.api.turtle.TurtleCommandResult;
import dan200.computercraft.api.turtle.TurtleSide;
import dan200.computercraft.shared.turtle.core.InteractDirection;
import dan200.computercraft.shared.turtle.core.MoveDirection;
import dan200.computercraft.shared.turtle.core.TurnDirection;
import dan200.computercraft.shared.turtle.core.TurtleCompareCommand;
import dan200.computercraft.shared.turtle.core.TurtleDetectCommand;
import dan200.computercraft.shared.turtle.core.TurtleDropCommand;
import dan200.computercraft.shared.turtle.core.TurtleInspectCommand;
import dan200.computercraft.shared.turtle.core.TurtleMoveCommand;
import dan200.computercraft.shared.turtle.core.TurtlePlaceCommand;
import dan200.computercraft.shared.turtle.core.TurtleSuckCommand;
import dan200.computercraft.shared.turtle.core.TurtleToolCommand;
import dan200.computercraft.shared.turtle.core.TurtleTurnCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.ByteNBT;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Executes the compiled turtle program of a turtle, one action per action duration.
 */
public class TurtleExecutor implements ITickableTileEntity {
	
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Delay before the first action after start; start presets tickCount to TICKS_PER_ACTION minus
	 * this value, so the first threshold is reached sooner than a full action duration.
	 */
	private static final int TICKS_BEFORE_START = 2;
	
	
	/**
	 * Default number of ticks between steps; evalStatement resets actionDurationTicks to it before
	 * every instruction, and writeToNBT leaves the duration out when it equals this value.
	 */
	private static final int TICKS_PER_ACTION = 8;
	
	
	/**
	 * Tile whose world, inventories, redstone and turtle access every command and query goes
	 * through; it must be set before start, ticking or readFromNBT.
	 */
	private TileTurtleSC tile;
	
	/**
	 * Only RUNNING lets the tick method advance the program; it is changed only through
	 * setProgramState, where a cancelled event keeps the old value.
	 */
	private ProgramState state = ProgramState.STOPPED;
	private int tickCount = 0; // Used to determine how long one movement/turning/placing/digging/... takes.
	/**
	 * Ticks until the next step. Each tick compares against the value left by the previous
	 * instruction, so a SLEEP sets the wait before the step that follows it.
	 */
	private int actionDurationTicks = TICKS_PER_ACTION;
	/**
	 * Index into instructions of the next instruction to run; a taken jump adds its relative
	 * offset to it, and every other instruction adds one.
	 */
	private int programCounter = 0;
	/**
	 * Flat list built by compileToInstructions. It is null after a failed compile or an invalid
	 * restored counter, which makes the next step stop the program.
	 */
	private List<Statement> instructions = null;
	
	/**
	 * Program variables plus internal loop counters named with the LOOPVAR~ prefix. Values are
	 * String, Integer or Boolean and never null, because assigning null is rejected and deleting a
	 * variable removes its key.
	 */
	private Map<String, Object> variableMap = new HashMap<String, Object>();
	
	
	/**
	 * Cap on instructions run within one step. After 1001 instructions in a row that do not end
	 * the step, step fails, so a loop with no world action reports an error instead of hanging the
	 * tick.
	 */
	private static final int MAX_INSTRUCTIONS_PER_TICK = 1000;
	
	
	
	
	/**
	 * The executor starts STOPPED with no instructions; start or readFromNBT must run before
	 * ticking has any effect.
	 */
	public TurtleExecutor(TileTurtleSC tile) {
		this.tile = tile;
	}
	
	/**
	 * Replaces the tile used for commands and state notifications without touching the program
	 * state.
	 */
	public void setTileTurtle(TileTurtleSC tile) {
		this.tile = tile;
	}
	
	
	/**
	 * Restores what writeToNBT saved and does nothing when no ExecutionState compound is present.
	 * Counter, tick count, duration and variables are read only for a RUNNING program; any other
	 * saved state is applied as it is.
	 */
	public void readFromNBT(CompoundNBT nbt) {
		if (nbt.func_150297_b("ExecutionState", 10)) {
			CompoundNBT exeComp = nbt.func_74775_l("ExecutionState");
			ProgramState state = ProgramState.valueOf(exeComp.func_74779_i("State"));
			if (state == ProgramState.RUNNING) {
				programCounter = exeComp.func_74762_e("ProgramCounter");
				tickCount = exeComp.func_74762_e("TickCount");
				// A missing duration means the default was in effect, matching writeToNBT, which
				// writes only non-default durations.
				actionDurationTicks = exeComp.func_74764_b("ActionDurationTicks") ? exeComp.func_74762_e("ActionDurationTicks") : TICKS_PER_ACTION;
				CompoundNBT varMapComp = exeComp.func_74775_l("VarMap");
				// Only string, int and byte tags become variables; any other tag type is logged
				// and skipped, leaving that variable undefined.
				for (String key : varMapComp.func_150296_c()) {
					INBT nbtVal = varMapComp.func_74781_a(key);
					Object val;
					if (nbtVal instanceof StringNBT) {
						val = ((StringNBT) nbtVal).func_150285_a_();
					} else if (nbtVal instanceof IntNBT) {
						val = ((IntNBT) nbtVal).func_150287_d();
					} else if (nbtVal instanceof ByteNBT) {
						// Booleans are saved as bytes
						val = ((ByteNBT) nbtVal).func_150290_f() != 0;
					} else {
						LOGGER.warn("Found unsupported type in variable map while loading from NBT: " + nbtVal.getClass());
						continue;
					}
					variableMap.put(key, val);
				}
				
				// The instructions themselves are not saved. The program is recompiled from the
				// current coding inventory, so the restored counter indexes the newly built list.
				CompileResult compileResult = null;
				try {
					compileResult = TurtleLangCompiler.compile(tile.getInventoryManager().getCodingInventory().getInventory());
				} catch(SyntaxException e) {
					// On a syntax error the list stays null and the variables are dropped. The
					// state is still set to RUNNING below, and the first step then stops the
					// program.
					instructions = null;
					variableMap.clear();
				}
				if (compileResult != null) {
					instructions = compileToInstructions(compileResult.getAST());
					// A counter outside the recompiled list, for example 12 for a list of 10
					// instructions after the coding inventory changed, is handled like a failed
					// compile.
					if (programCounter < 0 || programCounter >= instructions.size()) {
						instructions = null;
						variableMap.clear();
					}
				}
			}
			// Applied for every saved state so listeners see the loaded state; it has no effect
			// when the state already matches.
			setProgramState(state);
		}
		
	}
	
	/**
	 * Always stores the state name. The counter, tick count, a non-default duration and the
	 * variables are stored only while RUNNING, because only then does readFromNBT read them.
	 */
	public void writeToNBT(CompoundNBT nbt) {
		CompoundNBT exeComp = new CompoundNBT();
		exeComp.func_74778_a("State", state.name());
		if (state == ProgramState.RUNNING) {
			exeComp.func_74768_a("ProgramCounter", programCounter);
			exeComp.func_74768_a("TickCount", tickCount);
			if (actionDurationTicks != TICKS_PER_ACTION) {
				exeComp.func_74768_a("ActionDurationTicks", actionDurationTicks);
			}
			CompoundNBT varMapComp = new CompoundNBT();
			for (Map.Entry<String, Object> entry : variableMap.entrySet()) {
				Object val = entry.getValue();
				// Booleans go through the boolean setter, which stores a byte tag; readFromNBT
				// turns a non-zero byte back into true.
				if (val instanceof String)
					varMapComp.func_74778_a(entry.getKey(), (String) val);
				else if (val instanceof Integer)
					varMapComp.func_74768_a(entry.getKey(), (Integer) val);
				else if (val instanceof Boolean)
					varMapComp.func_74757_a(entry.getKey(), (Boolean) val);
				else
					LOGGER.warn("Found unsupported type in variable map while writing to NBT: " + val.getClass());
			}
			exeComp.func_218657_a("VarMap", varMapComp);
		}
		nbt.func_218657_a("ExecutionState", exeComp);
	}
	
	
	
	public ProgramState getState() {
		return state;
	}
	
	/**
	 * Restarts the program from the top with fresh variables, compiling the coding inventory again
	 * on each call.
	 */
	public void start() {
		// Stopping first makes listeners see RUNNING to STOPPED and then STOPPED to RUNNING.
		// setProgramState ignores a change to the same state, so a restart would otherwise fire no
		// event.
		if (state == ProgramState.RUNNING)
			setProgramState(ProgramState.STOPPED);
		
		
		CompileResult compileResult;
		try {
			compileResult = TurtleLangCompiler.compile(tile.getInventoryManager().getCodingInventory().getInventory());
		} catch(SyntaxException e) {
			
			// On a syntax error the program is left without instructions and is not started; if it
			// was running, it has already been stopped above.
			instructions = null;
			variableMap.clear();
			return;
		}
		
		
		// Flattening works in place on the statement lists of the compiled AST and reuses them.
		instructions = compileToInstructions(compileResult.getAST());
		variableMap.clear();
		programCounter = 0;
		// Trace with the defaults: tickCount starts at 6, the checks of 6 and 7 fail, and on the
		// third tick 8 >= 8 passes, tickCount becomes 1 and the first step runs.
		tickCount = TICKS_PER_ACTION - TICKS_BEFORE_START; // First action runs after TICKS_BEFORE_START ticks
		setProgramState(ProgramState.RUNNING);
	}
	
	public void stop() {
		// This only requests the change; if a listener cancels the event, the program keeps
		// running.
		setProgramState(ProgramState.STOPPED);
	}
	
	
	private List<Statement> compileToInstructions(Program ast) {
		// Loop variable numbering starts at 0 for the top-level block.
		return flattenStatementBlock(ast.statements, 0);
	}
	
	// Turns nested control structures into a flat list of assign, jumpto and function call instructions.
	private List<Statement> flattenStatementBlock(Statements stmts, int numLoopVars) {
		// Works in place on the block's own list and returns that list. Nested blocks are
		// flattened first and spliced in after position i, and ++i moves past them, so
		// already-flattened code is never visited again. All jumps are relative, so spliced code
		// keeps valid offsets. numLoopVars is the first free LOOPVAR index: each loop takes fresh
		// indices and hands the advanced count to its body, so nested loops never share a counter
		// name.
		List<Statement> statements = stmts.statements;
		for (int i = 0; i < statements.size(); i++) {
			Statement stmt = statements.get(i);
			if (stmt instanceof IfStatement) {
				IfStatement ifStmt = (IfStatement) stmt;
				Expression cond = ifStmt.condExp;
				Statements ifCode = ifStmt.ifCodeStmts;
				Statements elseCode = ifStmt.elseCodeStmts;
				
				List<Integer> jumptoEndInstrIndices = new ArrayList<Integer>();
				List<Statement> ifCodeStmts = flattenStatementBlock(ifCode, numLoopVars);
				// Layout for an if body of 2 and an else of 1 at index 0: 0 jumps by 4 when the
				// condition is false, 1 and 2 are the body, 3 jumps to the end and 4 is the else.
				// The false jump of 1 + size + 1 skips both the body and that end jump.
				statements.set(i, new JumptoStatement(new UnaryExpression(-1, -1, UnaryOperator.NOT, cond), 1 + ifCodeStmts.size() + 1));
				for (Statement ifCodeStmt : ifCodeStmts)
					statements.add(++i, ifCodeStmt);
				// Placeholder for the jump over the else branch; its offset is known only after
				// the else code has been inserted.
				statements.add(++i, null); // will be overridden later
				jumptoEndInstrIndices.add(i);

				if (elseCode != null) {
					List<Statement> elseCodeStmts = flattenStatementBlock(elseCode, numLoopVars);
					for (Statement elseCodeStmt : elseCodeStmts)
						statements.add(++i, elseCodeStmt);
				}
				
				// In the 2-plus-1 example the placeholder sits at 3 and the end is 5, so it jumps
				// by 2. Without an else it jumps by 1, to the next instruction.
				int endInd = i + 1;
				
				for (int ind : jumptoEndInstrIndices)
					statements.set(ind, new JumptoStatement(new BooleanConstant(-1, true), endInd - ind));
				
			} else if (stmt instanceof BreakStatement) {
				// Break statements are converted by the enclosing loop.
			} else if (stmt instanceof ForStatement) {
				ForStatement forStmt = (ForStatement) stmt;
				String loopVarName = forStmt.varName;
				Expression startExp = forStmt.startExp;
				Expression endExp = forStmt.endExp;
				Statements loopCode = forStmt.codeStmts;
				
				// Direction flag, true when start <= end. The loop then counts up, otherwise down,
				// and both bounds are inclusive.
				String incrementVarName = "LOOPVAR~" + (numLoopVars++);
				statements.set(i, new AssignStatement(-1, -1, incrementVarName, new BinaryExpression(-1, -1, BinaryOperator.LTE, startExp, endExp)));
				
				// Hidden counter. Changes the body makes to the user's loop variable do not affect
				// iteration, because the user variable is reloaded from this counter at the top of
				// each pass.
				String internalLoopVarName = "LOOPVAR~" + (numLoopVars++);
				statements.add(++i, new AssignStatement(-1, -1, internalLoopVarName, startExp));
				statements.add(++i, new AssignStatement(-1, -1, loopVarName, new Variable(-1, internalLoopVarName))); // loopVar = internalLoopVar
				// Layout from the flag at index b with a body of L: b flag, b+1 counter = start,
				// b+2 variable = counter, b+3 body, b+3+L exit test, b+4+L direction test, b+5+L
				// decrement, b+6+L skip, b+7+L increment, b+8+L jump back to b+2, then b+9+L and
				// b+10+L delete both variables.
				List<Statement> loopStmts = flattenStatementBlock(loopCode, numLoopVars);
				// i is b+2 here, so this index is b+9+L, the first cleanup assignment. Breaks jump
				// there, so the variables are still deleted after a break.
				int endJumpIndex = i + loopStmts.size() + 7;
				flattenBreakStatements(loopStmts, i + 1, endJumpIndex); // Replace break statements with jumpto statements
				for (Statement loopStmt : loopStmts)
					statements.add(++i, loopStmt);
				int relEndJumpIndex = 6;
				Expression cond = new BinaryExpression(-1, -1, BinaryOperator.EQUALS, new Variable(-1, internalLoopVarName), endExp);
				// The end expression is evaluated again on every pass. For 1 to 3 the body runs
				// with 1, 2 and 3, and the test after the third pass jumps 6 ahead to the cleanup.
				statements.add(++i, new JumptoStatement(cond, relEndJumpIndex));            // if loop_var == end then break
				// Jumps 3 to the increment at b+7+L when counting up; otherwise it falls through
				// to the decrement.
				statements.add(++i, new JumptoStatement(new Variable(-1, incrementVarName), 3)); // if increment_var then jump to the increment
				statements.add(++i, new AssignStatement(-1, -1, internalLoopVarName, new BinaryExpression(-1, -1, BinaryOperator.MINUS, new Variable(-1, internalLoopVarName), new IntegerConstant(-1, 1))));
				statements.add(++i, new JumptoStatement(new BooleanConstant(-1, true), 2)); // skip the increment
				
				statements.add(++i, new AssignStatement(-1, -1, internalLoopVarName, new BinaryExpression(-1, -1, BinaryOperator.PLUS, new Variable(-1, internalLoopVarName), new IntegerConstant(-1, 1))));

				// Lands on b+2, the reload of the user variable, so the start expression and the
				// flag are not evaluated again.
				statements.add(++i, new JumptoStatement(new BooleanConstant(-1, true), -loopStmts.size() - 6));

				// A null value expression makes evalStatement remove the variable instead of
				// assigning to it.
				statements.add(++i, new AssignStatement(-1, -1, loopVarName, null)); // dispose of loopVar
				statements.add(++i, new AssignStatement(-1, -1, internalLoopVarName, null)); // dispose of internal loop var
				
			} else if (stmt instanceof RepeatStatement) {
				RepeatStatement repStmt = (RepeatStatement) stmt;
				Expression countExp = repStmt.repeatExp;
				Statements loopCode = repStmt.codeStmts;
				
				// The count expression is evaluated once, and the hidden counter is decremented
				// after each pass.
				String localLoopVarName = "LOOPVAR~" + (numLoopVars++);
				statements.set(i, new AssignStatement(-1, -1, localLoopVarName, countExp));
				List<Statement> loopStmts = flattenStatementBlock(loopCode, numLoopVars);
				// Layout at b with a body of L: b counter = count, b+1 exit when counter <= 0, b+2
				// body, b+2+L decrement, b+3+L jump back to b+1, b+4+L next statement. The exit
				// test jumps L+3 from b+1 to b+4+L, and a count of 0 or less runs the body zero
				// times.
				int relEndJumpIndex = loopStmts.size() + 3;
				Expression cond = new BinaryExpression(-1, -1, BinaryOperator.LTE, new Variable(-1, localLoopVarName), new IntegerConstant(-1, 0));
				statements.add(++i, new JumptoStatement(cond, relEndJumpIndex)); // if loop_var <= 0 then break
				
				// i is b+1 here, so this index is b+4+L, the statement after the loop.
				int endJumpIndex = i + loopStmts.size() + 3;
				flattenBreakStatements(loopStmts, i + 1, endJumpIndex); // Replace break statements with jumpto statements
				for (Statement loopStmt : loopStmts)
					statements.add(++i, loopStmt);
				statements.add(++i, new AssignStatement(-1, -1, localLoopVarName, new BinaryExpression(-1, -1, BinaryOperator.MINUS, new Variable(-1, localLoopVarName), new IntegerConstant(-1, 1)))); // loop_var -= 1
				// A jump of -2 - L from b+3+L lands on the exit test at b+1.
				statements.add(++i, new JumptoStatement(new BooleanConstant(-1, true), -2 - loopStmts.size()));
				
			} else if (stmt instanceof WhileStatement) {
				WhileStatement whileStmt = (WhileStatement) stmt;
				Expression cond = whileStmt.condExp;
				Statements loopCode = whileStmt.codeStmts;
				
				List<Statement> loopStmts = flattenStatementBlock(loopCode, numLoopVars);
				// Layout at b with a body of L: at b a false condition jumps L+2 past the loop,
				// b+1 starts the body, and b+1+L jumps -1-L back to b, so the condition is tested
				// before every pass.
				int relEndJumpIndex = loopStmts.size() + 2;
				statements.set(i, new JumptoStatement(new UnaryExpression(-1, -1, UnaryOperator.NOT, cond), relEndJumpIndex));
				
				
				int endJumpIndex = i + loopStmts.size() + 2;
				flattenBreakStatements(loopStmts, i + 1, endJumpIndex); // Replace break statements with jumpto statements
				for (Statement loopStmt : loopStmts)
					statements.add(++i, loopStmt);
				statements.add(++i, new JumptoStatement(new BooleanConstant(-1, true), -1 - loopStmts.size()));
				
			} else if (stmt instanceof CommentStatement) {
				// i-- keeps the loop on this index, which now holds the next statement.
				statements.remove(i--);
			} else if (stmt instanceof FunctionCallStatement) {
				FunctionCallStatement funcCallStmt = (FunctionCallStatement) stmt;
				// A call amount of 0 drops the call. An amount n above 1 becomes n entries of the
				// same object with its amount set to 1, so 3 gives three single calls in a row.
				if (funcCallStmt.callAmount == 0) {
					statements.remove(i--);
				} else if (funcCallStmt.callAmount > 1) {
					int callAmount = funcCallStmt.callAmount;
					funcCallStmt.callAmount = 1;
					for (int j = 1; j < callAmount; j++)
						statements.add(++i, funcCallStmt);
				}
			}
		}
		return statements;
	}
	
	// Replaces break statements in a flattened loop body with jumps to the end of the loop.
	private void flattenBreakStatements(List<Statement> stmts, int offset, int breakGoalIndex) {
		// offset is the absolute index of stmts[0] in the final list, so breakGoalIndex - offset -
		// i is the relative jump from the break's own position. Breaks of inner loops were already
		// replaced when their bodies were flattened, so only breaks belonging to this loop remain.
		for (int i = 0; i < stmts.size(); i++) {
			Statement stmt = stmts.get(i);
			if (stmt instanceof BreakStatement) {
				stmts.set(i, new JumptoStatement(new BooleanConstant(-1, true), breakGoalIndex - offset - i));
			}
		}
	}
	
	
	// ==============================
	// =========== TICKING ==========
	// ==============================
	
	@Override
	public void func_73660_a() {
		// Tick handler; nothing advances unless the program is RUNNING.
		if (state == ProgramState.RUNNING) {
			// The post-increment compares the value before this tick is counted. With a duration
			// of 8 and tickCount at 1 after a step, the checks 1 through 8 take 8 ticks, so steps
			// come actionDurationTicks apart. Subtracting instead of zeroing keeps any remainder.
			if (tickCount++ >= actionDurationTicks) {
				tickCount -= actionDurationTicks;
				step();
			}
		}
	}
	
	/**
	 * Runs instructions until one returns false, meaning it used up this action slot, or until the
	 * program ends.
	 */
	private void step() {
		// Reached when compiling or restoring left no instructions, or when the previous step's
		// final action moved the counter past the end; in that case the stop comes one action
		// duration after the last action.
		if (instructions == null || programCounter >= instructions.size()) {
			setProgramState(ProgramState.STOPPED);
			return;
		}
		
		int instrsExecuted = 0;
		try {
			// Jumps, assignments and SELECT return true and continue in the same step. Movement,
			// tool, drop, suck, redstone, SAY and SLEEP return false and end it.
			do {
				if (!evalStatement(instructions.get(programCounter)))
					break;
				if (programCounter >= instructions.size()) {
					setProgramState(ProgramState.STOPPED);
					break;
				}
			} while (++instrsExecuted <= MAX_INSTRUCTIONS_PER_TICK);
			if (instrsExecuted > MAX_INSTRUCTIONS_PER_TICK)
				throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.max_instructions_per_tick_exceeded_exception_message"));
		} catch(ExecutionException e) {
			// Command, type and limit failures move the program to ERRORED with the exception's
			// text component, or with its plain message when it has none.
			IFormattableTextComponent textComponent = e.getTextComponent();
			setProgramState(ProgramState.ERRORED, (textComponent != null ? textComponent : new StringTextComponent(e.getMessage())));
			return;
		} catch(Throwable t) {
			// Anything else, including the unconverted-break Error and exceptions from library
			// calls, is printed and reported as an internal error with its type and message.
			t.printStackTrace();
			setProgramState(ProgramState.ERRORED, new StringTextComponent("Internal error: " + t.getClass().getSimpleName() + ": " + t.getMessage()));
			return;
		}
		
	}
	
	// ==============================
	// ========== /TICKING ==========
	// ==============================
	
	
	private boolean evalStatement(Statement stmt) throws RuntimeTypeException, ExecutionException {
		// Executes one instruction, updates programCounter and returns whether step may go on
		// within the same step. Resetting the duration first means only a SLEEP, which ends the
		// step, can leave a custom wait.
		actionDurationTicks = TICKS_PER_ACTION;
		
		if (stmt instanceof FunctionCallStatement) {
			FunctionCallStatement fcStmt = (FunctionCallStatement) stmt;
			Expression[] args = fcStmt.args;
			
			// The counter advances before the command runs, so even a failing command leaves it on
			// the next instruction.
			programCounter++;
			ITurtleCommand command;
			
			switch(fcStmt.function) {
				case MOVE_FORWARD:
					command = new TurtleMoveCommand(MoveDirection.FORWARD);
					break;
				case MOVE_BACK:
					command = new TurtleMoveCommand(MoveDirection.BACK);
					break;
				case TURN_LEFT:
					command = new TurtleTurnCommand(TurnDirection.LEFT);
					break;
				case TURN_RIGHT:
					command = new TurtleTurnCommand(TurnDirection.RIGHT);
					break;
				case MOVE_UP:
					command = new TurtleMoveCommand(MoveDirection.UP);
					break;
				case MOVE_DOWN:
					command = new TurtleMoveCommand(MoveDirection.DOWN);
					break;
				case PLACE:
					command = new TurtlePlaceCommand(InteractDirection.FORWARD, null);
					break;
				case PLACE_UP:
					command = new TurtlePlaceCommand(InteractDirection.UP, null);
					break;
				case PLACE_DOWN:
					command = new TurtlePlaceCommand(InteractDirection.DOWN, null);
					break;
				case DIG:
					// Tool commands use the turtle's right side.
					command = TurtleToolCommand.dig(InteractDirection.FORWARD, TurtleSide.RIGHT);
					break;
				case DIG_UP:
					command = TurtleToolCommand.dig(InteractDirection.UP, TurtleSide.RIGHT);
					break;
				case DIG_DOWN:
					command = TurtleToolCommand.dig(InteractDirection.DOWN, TurtleSide.RIGHT);
					break;
				case DROP:
					// Drop and suck commands are each given a limit of 64 items.
					command = new TurtleDropCommand(InteractDirection.FORWARD, 64);
					break;
				case DROP_UP:
					command = new TurtleDropCommand(InteractDirection.UP, 64);
					break;
				case DROP_DOWN:
					command = new TurtleDropCommand(InteractDirection.DOWN, 64);
					break;
				case SUCK:
					command = new TurtleSuckCommand(InteractDirection.FORWARD, 64);
					break;
				case SUCK_UP:
					command = new TurtleSuckCommand(InteractDirection.UP, 64);
					break;
				case SUCK_DOWN:
					command = new TurtleSuckCommand(InteractDirection.DOWN, 64);
					break;
				case ATTACK:
					command = TurtleToolCommand.attack(InteractDirection.FORWARD, TurtleSide.RIGHT);
					break;
				case ATTACK_UP:
					command = TurtleToolCommand.attack(InteractDirection.UP, TurtleSide.RIGHT);
					break;
				case ATTACK_DOWN:
					command = TurtleToolCommand.attack(InteractDirection.DOWN, TurtleSide.RIGHT);
					break;
				case SET_REDSTONE: { // FORWARD
					// true gives full power 15 and false turns the output off with 0; returning
					// false makes the change take up an action slot.
					boolean powered = requireBool(evalExpression(args[0]));
					int redstonePower = powered ? 15 : 0;
					tile.setRedstoneOutput(InteractDirection.FORWARD,redstonePower);
					return false;
				}
				case SET_REDSTONE_UP: {
					boolean powered = requireBool(evalExpression(args[0]));
					int redstonePower = powered ? 15 : 0;
					tile.setRedstoneOutput(InteractDirection.UP,redstonePower);
					return false; 
				}
				case SET_REDSTONE_DOWN: {
					boolean powered = requireBool(evalExpression(args[0]));
					int redstonePower = powered ? 15 : 0;
					tile.setRedstoneOutput(InteractDirection.DOWN,redstonePower);
					return false; 
				}
				case SAY: {
					// Any value is turned into text with toString and sent through the world's
					// server as an announcement from "Turtle", as a system chat message.
					Object textObj = evalExpression(args[0]);
					String text = textObj == null ? null : textObj.toString();
					
					tile.func_145831_w().func_73046_m().func_184103_al()
					.func_232641_a_(new TranslationTextComponent("chat.type.announcement", new StringTextComponent("Turtle"), new StringTextComponent(text)), ChatType.SYSTEM, Util.field_240973_b_);
                	
                    return false;
				}
				case SELECT:
					int slot = requireInt(evalExpression(args[0]));
					// Only slots 0 to 15 are accepted; selecting a slot does not end the step.
					if (slot < 0 || slot > 15)
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.slot_number_out_of_bounds_exception_message__min_index__max_index", 0, 15));
					tile.getAccess().setSelectedSlot(slot);
					return true;
				case SLEEP:
					// The value becomes the wait before the next step; 0 lets the next step run on
					// the following tick.
					actionDurationTicks = requireInt(evalExpression(args[0]));
					return false;
				default:
					throw new RuntimeTypeException("Unsupported statement function type: " + fcStmt.function);
			}
			
			// Execute the command (all cases above except the cases that return at the end)
			TurtleCommandResult result = command.execute(tile.getAccess());
			if (!result.isSuccess()) {
				// Known error texts from the turtle commands map to translation keys; any other
				// text is shown unchanged.
				switch (result.getErrorMessage()) {
					case("Movement obstructed"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_movement_obstructed"));
					case("No items to drop"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_no_items_to_drop"));
					case("No space for items"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_no_space_for_items"));
					case("No block to inspect"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_no_block_to_inspect"));
					case("Movement failed"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_movement_failed"));
					case("No items to place"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_no_items_to_place"));
					case("No items to take"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_no_items_to_take"));
					case("Cannot place item here"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_cannot_place_item_here"));
					case("Unbreakable block detected"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_unbreakable_block_detected"));
					case("Cannot break block with this tool"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_cannot_break_block_with_this_tool"));
					case("Nothing to attack here"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_nothing_to_attack_here"));
					case("Cannot break protected block"):
						throw new ExecutionException(new TranslationTextComponent("compiler.zalrolio.command_exception_cannot_break_protected_block"));
					default:
						throw new ExecutionException(new StringTextComponent(result.getErrorMessage()));
				}
			}
			return false;
		} else if (stmt instanceof JumptoStatement) {
			JumptoStatement jumptoStmt = (JumptoStatement) stmt;
			
			// The condition must be a Boolean. true adds relJump and false moves one forward; a
			// jump never ends the step.
			Object retVal = evalExpression(jumptoStmt.condExp);
			if (retVal instanceof Boolean) {
				boolean cond = (boolean) retVal;
				programCounter += cond ? jumptoStmt.relJump : 1;
			} else {
				throw new RuntimeTypeException("Invalid jumpto condition: " + (retVal == null ? "~null" : retVal.getClass().getSimpleName()));
			}
			return true;
			
		} else if (stmt instanceof AssignStatement) {
			AssignStatement assignStmt = (AssignStatement) stmt;
			// The for loop cleanup uses a null value expression to delete its variables; removing
			// a key that is absent changes nothing.
			if (assignStmt.valExp == null) { // Delete variable from map
				variableMap.remove(assignStmt.variableName);
			} else { // Assign value to variable
				Object val = evalExpression(assignStmt.valExp);
				// A null result is rejected, which keeps null out of the map so Variable lookups
				// can treat null as undefined.
				if (val == null) {
					throw new RuntimeTypeException(new TranslationTextComponent("compiler.zalrolio.cannot_assign_void_to_variables_exception_message"));
				} else {
					variableMap.put(assignStmt.variableName, val);
				}
			}
			programCounter++;
			return true;
			
		} else if (stmt instanceof BreakStatement) {
			// After flattening, every break has become a jump, so reaching one is reported through
			// step's Throwable handler.
			throw new Error("Unconverted break statement found during turtle execution.");
		}
		throw new ExecutionException("Unsupported statement in eval: " + stmt.getClass().getSimpleName());
	}
	
	
	/**
	 * Recursively evaluates an expression tree to an Integer, Boolean or String. World queries run
	 * immediately and never end the step.
	 */
	private Object evalExpression(Expression expr) throws RuntimeTypeException, ExecutionException {
		if (expr instanceof FunctionCallExpression) {
			FunctionCallExpression fcExpr = (FunctionCallExpression) expr;
			Expression[] args = fcExpr.args;
			switch (fcExpr.function) {
				case RANDOM_NUMBER:
					int bound = requireInt(evalExpression(args[0]));
					// Returns 0 to bound-1 from a new Random on each call. A bound of 0 or less
					// makes nextInt throw IllegalArgumentException, which step reports as an
					// internal error.
					return new Random().nextInt(bound);
				case RANDOM_BOOL:
					return new Random().nextBoolean();
				case GET_ITEM_COUNT: {
					int selectedSlot = tile.getAccess().getSelectedSlot();
					ItemStack stack = tile.getInventoryManager().getTurtleInventory().func_70301_a(selectedSlot);
					// Count of the stack in the selected slot, or 0 when the slot yields null.
					return stack == null ? 0 : stack.func_190916_E();
				}
				case DETECT: {
					ITurtleCommand command = new TurtleDetectCommand(InteractDirection.FORWARD);
					// true exactly when the detect command succeeds in that direction.
					return command.execute(tile.getAccess()).isSuccess();
				}
				case DETECT_UP: {
					ITurtleCommand command = new TurtleDetectCommand(InteractDirection.UP);
					return command.execute(tile.getAccess()).isSuccess();
				}
				case DETECT_DOWN: {
					ITurtleCommand command = new TurtleDetectCommand(InteractDirection.DOWN);
					return command.execute(tile.getAccess()).isSuccess();
				}
				case COMPARE: {
					ITurtleCommand command = new TurtleCompareCommand(InteractDirection.FORWARD);
					// true exactly when the compare command succeeds in that direction.
					return command.execute(tile.getAccess()).isSuccess();
				}
				case COMPARE_UP: {
					ITurtleCommand command = new TurtleCompareCommand(InteractDirection.UP);
					return command.execute(tile.getAccess()).isSuccess();
				}
				case COMPARE_DOWN: {
					ITurtleCommand command = new TurtleCompareCommand(InteractDirection.DOWN);
					return command.execute(tile.getAccess()).isSuccess();
				}
				case INSPECT: {
					ITurtleCommand command = new TurtleInspectCommand(InteractDirection.FORWARD);
					TurtleCommandResult result = command.execute(tile.getAccess());
					// A failed inspect reads as "minecraft:air"; otherwise the first result is a
					// map whose "name" entry is returned.
					if (!result.isSuccess())
						return "minecraft:air";
					return (String) ((Map<?,?>) result.getResults()[0]).get("name");
				}
				case INSPECT_UP: {
					ITurtleCommand command = new TurtleInspectCommand(InteractDirection.UP);
					TurtleCommandResult result = command.execute(tile.getAccess());
					if (!result.isSuccess())
						return "minecraft:air";
					return (String) ((Map<?,?>) result.getResults()[0]).get("name");
				}
				case INSPECT_DOWN: {
					ITurtleCommand command = new TurtleInspectCommand(InteractDirection.DOWN);
					TurtleCommandResult result = command.execute(tile.getAccess());
					if (!result.isSuccess())
						return "minecraft:air";
					return (String) ((Map<?,?>) result.getResults()[0]).get("name");
				}
				case INSPECT_SLOT: {
					int selectedSlot = tile.getAccess().getSelectedSlot();
					ItemStack stack = tile.getInventoryManager().getTurtleInventory().func_70301_a(selectedSlot);
					// A missing or empty stack falls back to a fixed default item, and the result
					// is the two parts of the item's registry name joined by a colon.
					Item item = (stack == null || stack.func_190916_E() <= 0) ? Items.field_190931_a : stack.func_77973_b();
					return item.getRegistryName().func_110624_b() + ":" + item.getRegistryName().func_110623_a();
				}
				case QUERY_REDSTONE: {
					// Any input strength above 0 counts as powered.
					return tile.getRedstoneInput(InteractDirection.FORWARD) > 0;
				}
				case QUERY_REDSTONE_UP: {
					return tile.getRedstoneInput(InteractDirection.UP) > 0;
				}
				case QUERY_REDSTONE_DOWN: {
					return tile.getRedstoneInput(InteractDirection.DOWN) > 0;
				}
				default:
					throw new RuntimeTypeException("Unsupported expression function type: " + fcExpr.function);
			}
			
		} else if (expr instanceof BooleanConstant) {
			return ((BooleanConstant) expr).value;
			
		} else if (expr instanceof IntegerConstant) {
			return ((IntegerConstant) expr).value;
			
		} else if (expr instanceof StringConstant) {
			return ((StringConstant) expr).value;
			
		} else if (expr instanceof Variable) {
			Variable var = (Variable) expr;
			Object val = variableMap.get(var.name);
			if (val == null) {
				throw new RuntimeTypeException(new TranslationTextComponent("compiler.zalrolio.undefined_variable_exception_message__variable_name", var.name));
			}
			return val;
			
		} else if (expr instanceof BinaryExpression) {
			BinaryExpression binExpr = (BinaryExpression) expr;
			// Both operands are evaluated before the operator is looked at, so AND and OR always
			// run the right side, including any world query it contains.
			Object leftVal = evalExpression(binExpr.leftExp);
			Object rightVal = evalExpression(binExpr.rightExp);
			BinaryOperator operator = binExpr.operator;
			if (leftVal == null) {
				throw new RuntimeTypeException("Found a null value on the left side of " + operator.getRepresentation() + ".");
			}
			if (rightVal == null) {
				throw new RuntimeTypeException("Found a null value on the right side of " + operator.getRepresentation() + ".");
			}
			
			switch(operator) {
				case EQUALS:
					// Equality uses equals on the boxed values, so values of different types, such
					// as 1 and true, are simply unequal rather than a type error.
					return leftVal.equals(rightVal);
				case NOT_EQUALS:
					return !leftVal.equals(rightVal);
				case LT:
					return requireInt(leftVal) < requireInt(rightVal);
				case LTE:
					return requireInt(leftVal) <= requireInt(rightVal);
				case GT:
					return requireInt(leftVal) > requireInt(rightVal);
				case GTE:
					return requireInt(leftVal) >= requireInt(rightVal);
				case PLUS:
					// Arithmetic is Java int arithmetic, so results wrap around on overflow.
					return requireInt(leftVal) + requireInt(rightVal);
				case MINUS:
					return requireInt(leftVal) - requireInt(rightVal);
				case TIMES:
					return requireInt(leftVal) * requireInt(rightVal);
				case DIV:
					int right = requireInt(rightVal);
					// Division by zero is a runtime error; any other division truncates toward
					// zero, so -7 / 2 gives -3.
					if (right == 0)
						throw new RuntimeTypeException(new TranslationTextComponent("compiler.zalrolio.division_by_zero_exception_message"));
					return requireInt(leftVal) / right;
				case AND:
					return requireBool(leftVal) && requireBool(rightVal);
				case OR:
					return requireBool(leftVal) || requireBool(rightVal);
				default:
					throw new RuntimeTypeException("Unsupported operator in binary expression: " + operator.getRepresentation());
			}
			
		} else if (expr instanceof UnaryExpression) {
			UnaryExpression unExpr = (UnaryExpression) expr;
			Object val = evalExpression(unExpr.exp);
			UnaryOperator operator = unExpr.operator;
			if (val == null) {
				throw new RuntimeTypeException("Found a null value in operator " + operator.getRepresentation() + ".");
			}
			
			switch(operator) {
				case NOT:
					// NOT needs a Boolean, while POSITIVE and NEGATIVE need an Integer; POSITIVE
					// returns the value unchanged.
					return !requireBool(val);
				case POSITIVE:
					return requireInt(val);
				case NEGATIVE:
					return -requireInt(val);
				default:
					throw new RuntimeTypeException("Unsupported operator in unary expression: " + operator.getRepresentation());
			}
		}
		throw new RuntimeTypeException("Unsupported expression in eval: " + expr.getClass().getSimpleName());
	}
	
	
	
	private void setProgramState(ProgramState state, IFormattableTextComponent errorMessage) {

		// Nothing happens when the state is unchanged. Otherwise the tile is notified first, then
		// a ProgramStateChangedEvent is fired, and the field changes only if no listener cancelled
		// it, so the tile is told of a change even when it is cancelled.
		if (this.state != state) {
			tile.onProgramStateChanged(this.state, state, errorMessage);
	        
	        ProgramStateChangedEvent event = new ProgramStateChangedEvent(tile, this.state, state, errorMessage);
	        EventManager.getInstance().fireProgStateChangedEvent(event);
	        if (!event.isCancelled()) {
	        	this.state = state;
	        }
		}
	}
	
	private void setProgramState(ProgramState state) {
		// Shortcut for state changes that carry no error message.
		setProgramState(state, null);
	}
	
	

	/**
	 * Casts the given object to an integer or throws an exception if it's not an integer.
	 */
	private static int requireInt(Object obj) throws RuntimeTypeException  {
		// Used for every numeric operand; a null operand is reported with "null" as its actual
		// type.
		if (obj instanceof Integer) {
			return (int) obj;
		}
		throw new RuntimeTypeException(new TranslationTextComponent("compiler.zalrolio.type_exception_message__expected_type__actual_type", "Integer", (obj == null ? "null" : obj.getClass().getSimpleName())));
	}
	
	/**
	 * Casts the given object to a boolean or throws an exception if it's not a boolean.
	 */
	private static boolean requireBool(Object obj) throws RuntimeTypeException {
		// Used for conditions, AND, OR, NOT and redstone settings, with the same message format as
		// requireInt.
		if (obj instanceof Boolean) {
			return (boolean) obj;
		}
		throw new RuntimeTypeException(new TranslationTextComponent("compiler.zalrolio.type_exception_message__expected_type__actual_type", "Boolean", (obj == null ? "null" : obj.getClass().getSimpleName())));
	}
	
	/*
	 * Casts the given object to a String or throws an exception if it's not a String.
	 */
	private static String requireString(Object obj) throws RuntimeTypeException {
		if (obj instanceof String) {
			return (String) obj;
		}
		throw new RuntimeTypeException(new TranslationTextComponent("compiler.zalrolio.type_exception_message__expected_type__actual_type", "String", (obj == null ? "null" : obj.getClass().getSimpleName())));
	}

	
}
