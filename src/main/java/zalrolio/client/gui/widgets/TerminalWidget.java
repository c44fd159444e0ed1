/*
 * Compiles the items of the code inventory, prints the resulting syntax tree back to text and
 * shows it as numbered lines, one every FONT_LINE_HEIGHT pixels, starting at scrollRowOffset. The
 * text is rebuilt only when the widget is made visible. A null line list marks a syntax error and
 * an empty list marks no code; each case draws a single translated message instead. As scrollable
 * content it reports heights in whole rows, and the enclosing pane sends pixel offsets back, which
 * are turned into a row index.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;
import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.inventories.Inventory;
import zalrolio.shared.turtle.core.code.compiler.CompileResult;
import zalrolio.shared.turtle.core.code.compiler.TurtleLangCompiler;
import zalrolio.shared.turtle.core.code.compiler.exception.SyntaxException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.StringTextComponent;

/**
 * Widget for plain text output within a ScrollPaneWidget
 */
public class TerminalWidget extends WidgetImage implements ScrollableContent {
	/**
	 * Pixel height of one drawn row; content height, visible height and scroll step all derive
	 * from it.
	 */
	private static final int FONT_LINE_HEIGHT = 10;
	private final Inventory codeInventory;
	private List<String> codeLines = Collections.emptyList();
	/**
	 * Index of the first drawn line, counted in rows rather than pixels.
	 */
	private int scrollRowOffset = 0;

	/**
	 * Constructor. Used to create frame.
	 *
	 * @param xOffset x-offset relative to parent element
	 * @param yOffset y-offset relative to parent element
	 * @param width   width of the widget
	 * @param height  height of the widget
	 */
	public TerminalWidget(int xOffset, int yOffset, int width, int height, Inventory codeInventory) {
		super(SCGlobal.TERMINAL_WIDGET_TEXTURE, xOffset, yOffset, width, height);
		this.codeInventory = codeInventory;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			updateCode();
			if (codeLines == null) {
				scrollRowOffset = 0;
			} else {
				// Scroll down as far as possible without blanc row at the end, but no further than the initial scrolling position.
				int maxNumCodeLines = getHeight() / FONT_LINE_HEIGHT;
				// Only pulls the offset back, never forward: with height 55 there are 5 rows, so 8
				// lines at offset 6 give 5 + 6 > 8 and the offset becomes 3.
				if (maxNumCodeLines + scrollRowOffset > codeLines.size()) {
					scrollRowOffset = Math.max(0, codeLines.size() - maxNumCodeLines);
				}
			}
		}
	}

	private void updateCode() {
		try {
			CompileResult result = TurtleLangCompiler.compile(codeInventory.getInventory());
			String codeString = result.getAST().toCodeString();
			// An empty string is handled apart because splitting it would yield one empty line
			// instead of none.
			codeLines = codeString.isEmpty() ? Collections.emptyList() : Arrays.asList(codeString.replace("\t", "    ").split("\n"));
		} catch (SyntaxException e) {
			codeLines = null;
		}
	}

	@Override
	public void drawGuiContainerForegroundLayer(MatrixStack matrixStack, int mouseX, int mouseY) {
		super.drawGuiContainerForegroundLayer(matrixStack, mouseX, mouseY);
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		int x = getAbsoluteXPosition() + GuiConstants.TERMINAL_TEXT_X_OFFSET;
		int y = getAbsoluteYPosition() + GuiConstants.TERMINAL_TEXT_Y_OFFSET;
		if (codeLines == null) {
			fontRenderer.func_243248_b(matrixStack,
					new StringTextComponent(I18n.func_135052_a(COMPILE_ERROR_IN_CODE)),
					x, y, SCGlobal.GUI_COLOR_WHITE);
		} else if (codeLines.isEmpty()) {
			fontRenderer.func_243248_b(matrixStack,
					new StringTextComponent(I18n.func_135052_a(NO_CODE_WRITTEN)),
					x, y, SCGlobal.GUI_COLOR_WHITE);
		} else {
			// With 8 lines, offset 6 and 5 rows of room, only 2 rows are drawn, so no index passes
			// the list end.
			int numOnScreenRows = Math.min(getHeight() / FONT_LINE_HEIGHT, codeLines.size() - scrollRowOffset);
			for (int i = 0; i < numOnScreenRows; i++) {
				int codeLinesInd = scrollRowOffset + i;
				fontRenderer.func_243248_b(matrixStack,
						new StringTextComponent((codeLinesInd + 1) + ". " + codeLines.get(codeLinesInd)),
						x, y, SCGlobal.GUI_COLOR_WHITE);
				y += FONT_LINE_HEIGHT;
			}
		}
	}

	@Override
	public int getContentHeight() {
		return (codeLines == null ? 0 : codeLines.size()) * FONT_LINE_HEIGHT;
	}

	@Override
	public int getVisibleContentHeight() {
		// Rounds down to whole rows, so a height of 55 reports 50.
		return getHeight() / FONT_LINE_HEIGHT * FONT_LINE_HEIGHT;
	}

	@Override
	public int getScrollHeightStep() {
		return FONT_LINE_HEIGHT;
	}

	@Override
	public void onScrollTopOffsetChanged(int topOffset) {
		// Integer division truncates, so a pixel offset of 25 selects row 2.
		scrollRowOffset = Math.max(0, topOffset / getScrollHeightStep());
	}

	@Override
	public int getScrollTopOffset() {
		// Returning -1 leaves the pane's own offset in place instead of overwriting it on each
		// draw.
		return -1;
	}

	public static final String NO_CODE_WRITTEN = "gui.zalrolio:no_code_written";

	public static final String COMPILE_ERROR_IN_CODE = "gui.zalrolio:compile_error_in_code";
}
