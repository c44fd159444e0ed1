// Stand-in for net.minecraft.util.text.ITextComponent (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

public interface ITextComponent {
    String func_150261_e();

    List<ITextComponent> func_150253_a();

    IFormattableTextComponent func_230531_f_();

    IFormattableTextComponent func_230532_e_();

    default String getString() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : func_150253_a()) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    class Serializer {
        public static String func_150696_a(ITextComponent component) {
            return toJson(component).toString();
        }

        public static IFormattableTextComponent func_240643_a_(String json) {
            return json == null ? null : fromJson(new JsonParser().parse(json));
        }

        private static JsonElement toJson(ITextComponent component) {
            JsonObject obj = new JsonObject();
            if (component instanceof TranslationTextComponent) {
                TranslationTextComponent t = (TranslationTextComponent) component;
                obj.addProperty("translate", t.func_150268_i());
                if (t.func_200142_k().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : t.func_200142_k()) {
                        with.add(arg instanceof ITextComponent ? toJson((ITextComponent) arg) : new JsonPrimitive(String.valueOf(arg)));
                    }
                    obj.add("with", with);
                }
            } else {
                obj.addProperty("text", component.func_150261_e());
            }
            if (component instanceof TextComponent) {
                for (TextFormatting f : ((TextComponent) component).getFormatting()) {
                    if (f.func_96302_c()) {
                        obj.addProperty("color", f.func_96297_d());
                    } else {
                        obj.addProperty(f.func_96297_d(), true);
                    }
                }
            }
            if (!component.func_150253_a().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (ITextComponent sibling : component.func_150253_a()) {
                    extra.add(toJson(sibling));
                }
                obj.add("extra", extra);
            }
            return obj;
        }

        private static IFormattableTextComponent fromJson(JsonElement element) {
            if (element.isJsonPrimitive()) {
                return new StringTextComponent(element.getAsString());
            }
            // A JSON array throws here, while the real serializer reads an array as its first
            // element with the rest appended.
            JsonObject obj = element.getAsJsonObject();
            IFormattableTextComponent component;
            if (obj.has("translate")) {
                Object[] args = new Object[0];
                if (obj.has("with")) {
                    JsonArray with = obj.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < args.length; i++) {
                        // Arguments stay components here, while the real reader turns an unstyled
                        // text argument with no siblings back into its plain string.
                        args[i] = fromJson(with.get(i));
                    }
                }
                component = new TranslationTextComponent(obj.get("translate").getAsString(), args);
            } else {
                // An object with neither key becomes empty text here, while the real serializer
                // also reads score, selector, keybind and nbt objects and otherwise throws a
                // JsonParseException.
                component = new StringTextComponent(obj.has("text") ? obj.get("text").getAsString() : "");
            }
            for (TextFormatting f : TextFormatting.values()) {
                if (f.func_96302_c() ? obj.has("color") && obj.get("color").getAsString().equals(f.func_96297_d())
                        : obj.has(f.func_96297_d()) && obj.get(f.func_96297_d()).getAsBoolean()) {
                    component.func_240699_a_(f);
                }
            }
            if (obj.has("extra")) {
                for (JsonElement e : obj.getAsJsonArray("extra")) {
                    component.func_230529_a_(fromJson(e));
                }
            }
            return component;
        }
    }
}
