// Stand-in for net.minecraft.util.text.IFormattableTextComponent (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    IFormattableTextComponent func_240699_a_(TextFormatting formatting);
}
