// Stand-in for net.minecraft.util.text.TranslationTextComponent (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationTextComponent extends TextComponent {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

    private final String key;
    private final Object[] formatArgs;

    public TranslationTextComponent(String key) {
        this(key, new Object[0]);
    }

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_200142_k() {
        return formatArgs;
    }

    @Override
    public String func_150261_e() {
        return "";
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(format(LanguageMap.func_74808_a().func_230503_a_(key), formatArgs));
        for (ITextComponent sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    public static String format(String pattern, Object[] args) {
        StringBuilder sb = new StringBuilder();
        Matcher m = FORMAT.matcher(pattern);
        int next = 0;
        int end = 0;
        while (m.find()) {
            sb.append(pattern, end, m.start());
            end = m.end();
            if ("%".equals(m.group(2))) {
                sb.append('%');
                continue;
            }
            if (!"s".equals(m.group(2))) {
                // An unsupported conversion is copied as written here; the real class treats it as
                // a format error and shows the whole translated pattern unformatted.
                sb.append(m.group());
                continue;
            }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index >= 0 && index < args.length) {
                Object arg = args[index];
                sb.append(arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : String.valueOf(arg));
            } else {
                // An index out of range is likewise kept as written, which the real class also
                // treats as a format error.
                sb.append(m.group());
            }
        }
        sb.append(pattern.substring(end));
        return sb.toString();
    }

    @Override
    public TranslationTextComponent func_230531_f_() {
        return new TranslationTextComponent(key, formatArgs);
    }
}
