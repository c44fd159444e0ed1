// Stand-in for net.minecraft.util.text.StringTextComponent (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    @Override
    public StringTextComponent func_230531_f_() {
        return new StringTextComponent(text);
    }
}
