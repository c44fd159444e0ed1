// Stand-in for net.minecraft.util.text.LanguageMap (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class LanguageMap {
    /**
     * Only these vanilla keys are built in, while the real map loads the game's whole en_us.json;
     * here any other vanilla key resolves only if a matching lang file is on the classpath.
     */
    private static final String[][] VANILLA = {
        {"chat.type.announcement", "[%s] %s"},
        {"container.inventory", "Inventory"},
        {"block.minecraft.air", "Air"},
        {"block.minecraft.stone", "Stone"},
        {"block.minecraft.dirt", "Dirt"},
        {"block.minecraft.cobblestone", "Cobblestone"},
        {"block.minecraft.bedrock", "Bedrock"},
        {"block.minecraft.redstone_block", "Block of Redstone"},
        {"item.minecraft.redstone", "Redstone Dust"},
    };

    private static LanguageMap instance;

    private final Map<String, String> map = new HashMap<>();

    public static LanguageMap func_74808_a() {
        if (instance == null) {
            instance = new LanguageMap();
            instance.load();
        }
        return instance;
    }

    public String func_230503_a_(String key) {
        String value = map.get(key);
        return value != null ? value : key;
    }

    private void load() {
        for (String[] entry : VANILLA) {
            map.put(entry[0], entry[1]);
        }
        ClassLoader loader = LanguageMap.class.getClassLoader();
        TreeSet<String> namespaces = new TreeSet<>();
        try {
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    String[] names = new File(root.toURI()).list();
                    if (names != null) {
                        for (String name : names) {
                            namespaces.add(name);
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String[] parts = e.nextElement().getName().split("/");
                        if (parts.length > 1 && parts[0].equals("assets")) {
                            namespaces.add(parts[1]);
                        }
                    }
                }
            }
            for (String namespace : namespaces) {
                Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                while (files.hasMoreElements()) {
                    try (InputStream in = files.nextElement().openStream()) {
                        JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                            map.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failed read throws here, while the real map logs the error and carries on.
            throw new RuntimeException("Could not read the language files", e);
        }
    }
}
