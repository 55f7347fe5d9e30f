// Stand-in for the settings screen that Cloth Config's ConfigBuilder.build() gives RadarConfigScreen
// (plain-named here). It lets the stand-in game start and the tests do the player's part.
package me.shedaniel.clothconfig2.api;

import java.util.Collection;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    private final class_437 parent;
    private final class_2561 title;
    private final Collection<ConfigCategory> categories;
    private final Runnable savingRunnable;

    ConfigScreen(class_437 parent, class_2561 title, Collection<ConfigCategory> categories, Runnable savingRunnable) {
        this.parent = parent;
        this.title = title;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public String getTitle() { return title.toString(); }

    public Collection<ConfigCategory> getCategories() { return categories; }

    /** The entry with this label. */
    @SuppressWarnings("unchecked")
    public <T> ConfigEntry<T> entry(String label) {
        for (ConfigCategory category : categories)
            for (ConfigEntry<?> entry : category.getEntries())
                if (entry.getLabel().equals(label)) return (ConfigEntry<T>) entry;
        throw new IllegalArgumentException("No entry " + label);
    }

    /** Hands each entry's value to its save consumer, then runs the saving runnable. */
    public void save() {
        for (ConfigCategory category : categories) category.getEntries().forEach(ConfigEntry::save);
        savingRunnable.run();
    }

    /** Leaves the screen: gives back the parent. */
    public class_437 close() {
        return parent;
    }
}
