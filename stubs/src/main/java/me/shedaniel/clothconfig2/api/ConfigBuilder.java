// Stand-in for Cloth Config's ConfigBuilder: builds a screen of entries; transparency is not kept.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Gathers categories by their title string and builds one screen holding every entry in category
 * order, unlike Cloth Config, which keeps each category on its own tab.
 */
public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title;

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(class_437 parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(class_2561 title) { this.title = title; return this; }
    public ConfigBuilder setTransparentBackground(boolean transparent) { return this; }
    public ConfigCategory getOrCreateCategory(class_2561 name) { return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory()); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public class_437 build() { return new ClothConfigScreen(parent, title, categories.values().stream().flatMap(c -> c.entries.stream()).toList()); }
}
