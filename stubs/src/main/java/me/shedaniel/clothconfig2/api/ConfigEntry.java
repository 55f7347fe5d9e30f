// Stand-in for a Cloth Config entry and the field builder that makes it (both plain-named here),
// made by RadarConfigScreen through ConfigEntryBuilder; the settings screen changes its value as
// the player would.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.class_2561;

public class ConfigEntry<T> {
    private final class_2561 label;
    private final UnaryOperator<T> bounds;
    private T value;
    private T defaultValue;
    private Consumer<T> saveConsumer = v -> {};

    ConfigEntry(class_2561 label, T value, UnaryOperator<T> bounds) {
        this.label = label;
        this.bounds = bounds;
        this.value = bounds.apply(value);
    }

    // --- field builder ---
    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /** The stand-in screen shows no tooltips. */
    public ConfigEntry<T> setTooltip(class_2561... tooltip) {
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    // --- the player's part ---
    public String getLabel() { return label.toString(); }

    public T getValue() { return value; }

    public void setValue(T value) { this.value = bounds.apply(value); }

    public void resetToDefault() { setValue(defaultValue); }

    void save() { saveConsumer.accept(value); }
}
