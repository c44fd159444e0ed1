// Stand-in for net.minecraft.client.resources.I18n (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.client.resources;

import net.minecraft.util.text.LanguageMap;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        String format = LanguageMap.func_74808_a().func_230503_a_(key);
        try {
            return String.format(format, args);
        } catch (IllegalArgumentException e) {
            return "Format error: " + format;
        }
    }
}
