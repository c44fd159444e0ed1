// Stand-in for net.minecraft.client.util.ITooltipFlag (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false),
        ADVANCED(true);

        private final boolean advanced;

        TooltipFlags(boolean advanced) {
            this.advanced = advanced;
        }

        public boolean func_194127_a() {
            return advanced;
        }
    }
}
