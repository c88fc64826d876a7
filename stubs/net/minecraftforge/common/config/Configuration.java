/*
 * Stand-in for Forge's Configuration: a small working replacement that reads and writes a plain
 * text file of categories ("name {" ... "}") holding key=value lines. A key read that is missing
 * is created with its default, which counts as a change.
 */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

    /**
     * Reads nothing yet, so load must be called first; Forge's constructor loads the file itself.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        categories.clear();
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, Property> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = new LinkedHashMap<String, Property>();
                    categories.put(line.substring(0, line.length() - 1).trim(), category);
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.indexOf('=') > 0 && !line.startsWith("#")) {
                    int split = line.indexOf('=');
                    category.put(line.substring(0, split).trim(), new Property(line.substring(split + 1).trim()));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read " + file, e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<String>();
        lines.add("# Configuration file");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            lines.add("");
            lines.add(category.getKey() + " {");
            for (Map.Entry<String, Property> property : category.getValue().entrySet()) {
                lines.add("    " + property.getKey() + "=" + property.getValue().getString());
                property.getValue().changed = false;
            }
            lines.add("}");
        }
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }

    public boolean hasChanged() {
        for (Map<String, Property> category : categories.values()) {
            for (Property property : category.values()) {
                if (property.changed) {
                    return true;
                }
            }
        }
        return false;
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, Integer.toString(defaultValue));
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, Double.toString(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, Boolean.toString(defaultValue));
    }

    public Property get(String category, String key, String defaultValue) {
        Map<String, Property> properties = categories.get(category);
        if (properties == null) {
            properties = new LinkedHashMap<String, Property>();
            categories.put(category, properties);
        }
        Property property = properties.get(key);
        if (property == null) {
            property = new Property(defaultValue);
            property.changed = true;
            properties.put(key, property);
        }
        return property;
    }
}
