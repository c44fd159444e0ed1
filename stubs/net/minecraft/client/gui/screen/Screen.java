// Stand-in for net.minecraft.client.gui.screen.Screen (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui implements IGuiEventListener, IRenderable {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected FontRenderer field_230712_o_;

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    public ITextComponent func_231171_q_() {
        return field_230704_d_;
    }

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_230712_o_ = minecraft.field_71466_p;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public void func_231023_e_() {
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    /**
     * Always the gradient here, where the real screen draws the dirt background when no world is
     * loaded.
     */
    public void func_230446_a_(MatrixStack matrixStack) {
        func_238468_a_(matrixStack, 0, 0, field_230708_k_, field_230709_l_, -1072689136, -804253680);
    }

    public List<ITextComponent> func_231151_a_(ItemStack stack) {
        return stack.func_82840_a(field_230706_i_.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);
    }

    /**
     * Draws only the text lines, starting at mouseX + 12, mouseY - 12 and stepping 10 down, where
     * the real tooltip also draws a framed background, keeps itself on screen and leaves a 2-pixel
     * gap under the first line.
     */
    public void func_230457_a_(MatrixStack matrixStack, ItemStack stack, int mouseX, int mouseY) {
        int y = mouseY - 12;
        for (ITextComponent line : func_231151_a_(stack)) {
            field_230712_o_.func_243246_a(matrixStack, line, mouseX + 12, y, -1);
            y += 10;
        }
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && func_231177_au__()) {
            func_231175_as__();
            return true;
        }
        return false;
    }

    public boolean func_231177_au__() {
        return true;
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    public void func_231164_f_() {
    }

    public static boolean func_231173_s_() {
        return InputMappings.func_216506_a(0L, 340) || InputMappings.func_216506_a(0L, 344);
    }

    public static boolean func_231172_r_() {
        return InputMappings.func_216506_a(0L, 341) || InputMappings.func_216506_a(0L, 345);
    }
}
