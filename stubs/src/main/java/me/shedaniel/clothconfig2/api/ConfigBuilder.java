// Stand-in for Cloth Config's screen builder, used by RadarConfigScreen.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /** The same label twice gives the same category. */
    public ConfigCategory getOrCreateCategory(class_2561 label) {
        return categories.computeIfAbsent(label.toString(), k -> new ConfigCategory(label));
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /**
     * build() here only bundles the parts into a ConfigScreen that draws nothing, unlike Cloth
     * Config, whose built screen draws the settings.
     */
    public class_437 build() {
        return new ConfigScreen(parent, title, categories.values(), savingRunnable);
    }
}
