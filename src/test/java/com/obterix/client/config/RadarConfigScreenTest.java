/*
 * Drives the mod's settings screen the way ModMenu opens it: the "modmenu" entrypoint builds a
 * ConfigScreen over the RadarConfig singleton, shown() flattens the screen to one string per
 * category, and entries are changed and saved as a player would. No test restores the singleton,
 * so whatever one test leaves set is what the next screen opens with.
 */
package com.obterix.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obterix.config.RadarConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RadarConfigScreenTest {
    /**
     * The expected shown() lines once every entry is at its default. Colours appear as decimal RGB
     * with no alpha byte, e.g. 16724787 is 0xFF3333, the attack colour the HUD test draws as
     * 0xFFFF3333.
     */
    private static final List<String> DEFAULTS = List.of(
            "Radar: Radar On/Off=true Screen Range (pixels)=80 Detection Range (blocks)=32 Icon Size=2",
            "What to Show: Footsteps=true Attacks (any weapon)=true Projectiles & Movement=true"
                    + " Villagers=true Dangerous Mobs=true",
            "Colors: Footstep Color=16777215 Attack Color=16724787 Projectiles & Movement Color=16737792"
                    + " Villager Color=4521796 Dangerous Mob Color=11158783");
    /**
     * The one instance that every test sets and that every screen reads and saves into.
     */
    private final RadarConfig config = RadarConfig.getInstance();
    /**
     * A bare screen passed as the parent; close() must hand back this exact object.
     */
    private final class_437 modList = new class_437();
    private static ModMenuApi modMenu;

    /** The "modmenu" entrypoint of fabric.mod.json, from the mod loaded once. */
    @BeforeAll
    static void start() throws Exception {
        modMenu = Main.load().get(0);
    }

    /** Opens the settings as ModMenu does. */
    private ConfigScreen open() {
        // Opening again after save() shows the saved values, which the reset test relies on.
        return (ConfigScreen) modMenu.getModConfigScreenFactory().create(modList);
    }

    /** Each category as "Label: entry=value, ...". */
    private static List<String> shown(ConfigScreen screen) {
        List<String> shown = new ArrayList<>();
        for (ConfigCategory category : screen.getCategories()) {
            StringBuilder line = new StringBuilder(category.getLabel() + ":");
            for (ConfigEntry<?> entry : category.getEntries())
                line.append(' ').append(entry.getLabel()).append('=').append(entry.getValue());
            shown.add(line.toString());
        }
        return shown;
    }

    @Test
    void settingsOpenFromModMenuShowTheConfigAndSaveIntoIt() throws Exception {
        // Each of these values lies inside its clamp range (radius 30..200, detection 8..128, icon
        // 1..5), so the screen shows them unchanged.
        config.setRadarRadius(120);
        config.setRadarDetectionRange(64);
        config.setIconSize(3);
        config.setShowFootsteps(false);
        // The colour field shows no alpha byte: 0xFF010203 appears as 66051, which is 0x010203.
        config.setColorFootstep(0xFF010203);
        ConfigScreen screen = open();
        assertEquals("Oom Sound Radar - Settings", screen.getTitle());
        assertEquals(List.of(
                "Radar: Radar On/Off=true Screen Range (pixels)=120 Detection Range (blocks)=64 Icon Size=3",
                DEFAULTS.get(1).replace("Footsteps=true", "Footsteps=false"),
                DEFAULTS.get(2).replace("16777215", "66051")), shown(screen));

        // Until save(), these setValue calls change only the entries, not RadarConfig.
        screen.<Integer>entry("Icon Size").setValue(4);
        screen.<Boolean>entry("Villagers").setValue(false);
        screen.<Integer>entry("Attack Color").setValue(0x123456);
        screen.save();
        assertEquals(4, config.getIconSize());
        assertFalse(config.isShowVillagers());
        // The field holds 0x123456 without alpha; saving puts 0xFF on top, giving 0xFF123456.
        assertEquals(0xFF123456, config.getColorAttack());
        // close() returns the parent the factory was given, the mod list.
        assertSame(modList, screen.close());
    }

    @Test
    void entriesResetToTheirDefaultsSaveTheDefaults() throws Exception {
        // Moves one value off its default in each of the three categories, so the reset has
        // something to undo everywhere.
        config.setRadarEnabled(false);
        config.setIconSize(5);
        config.setColorVillager(0xFF000000);
        ConfigScreen screen = open();
        for (ConfigCategory category : screen.getCategories())
            category.getEntries().forEach(ConfigEntry::resetToDefault);
        screen.save();
        // A fresh screen after saving shows exactly DEFAULTS, so every entry's default reached the
        // config.
        assertEquals(DEFAULTS, shown(open()));
    }

    @Test
    void setterClampsRadiusRangeAndIconSizeAtBothEnds() {
        // Each pair goes past one end, and the setter clamps to the nearest bound instead of
        // rejecting it: radius 10 becomes 30 and 250 becomes 200. The singleton is left at radius
        // 200, range 128 and icon size 5.
        config.setRadarRadius(10);
        assertEquals(30, config.getRadarRadius());
        config.setRadarRadius(250);
        assertEquals(200, config.getRadarRadius());
        config.setRadarDetectionRange(0);
        assertEquals(8, config.getRadarDetectionRange());
        config.setRadarDetectionRange(500);
        assertEquals(128, config.getRadarDetectionRange());
        config.setIconSize(0);
        assertEquals(1, config.getIconSize());
        config.setIconSize(9);
        assertEquals(5, config.getIconSize());
    }
}
