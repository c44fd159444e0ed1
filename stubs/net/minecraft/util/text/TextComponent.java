// Stand-in for net.minecraft.util.text.TextComponent (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();
    private final List<TextFormatting> formatting = new ArrayList<>();

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public IFormattableTextComponent func_240699_a_(TextFormatting f) {
        if (f.func_96302_c()) {
            formatting.removeIf(TextFormatting::func_96302_c);
        }
        // RESET is kept as one more entry here, while the real class clears the whole style for
        // it.
        formatting.add(f);
        return this;
    }

    public List<TextFormatting> getFormatting() {
        return formatting;
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    @Override
    public IFormattableTextComponent func_230532_e_() {
        IFormattableTextComponent copy = func_230531_f_();
        for (TextFormatting f : formatting) {
            copy.func_240699_a_(f);
        }
        for (ITextComponent sibling : siblings) {
            copy.func_230529_a_(sibling.func_230532_e_());
        }
        return copy;
    }

    @Override
    public String toString() {
        return getString();
    }
}
