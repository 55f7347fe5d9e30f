// Stand-in for a Cloth Config category, filled by RadarConfigScreen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class ConfigCategory {
    private final class_2561 label;
    private final List<ConfigEntry<?>> entries = new ArrayList<>();

    ConfigCategory(class_2561 label) {
        this.label = label;
    }

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    public String getLabel() { return label.toString(); }

    public List<ConfigEntry<?>> getEntries() { return entries; }
}
