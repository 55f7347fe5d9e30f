// Stand-in for Cloth Config's entry builder, used by RadarConfigScreen.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new ConfigEntry<>(label, value, v -> v);
    }

    /** The slider keeps every value within min..max. */
    public ConfigEntry<Integer> startIntSlider(class_2561 label, int value, int min, int max) {
        return new ConfigEntry<>(label, value, v -> Math.max(min, Math.min(max, v)));
    }

    /** An RGB colour. */
    public ConfigEntry<Integer> startColorField(class_2561 label, int rgb) {
        return new ConfigEntry<>(label, rgb, v -> v);
    }
}
