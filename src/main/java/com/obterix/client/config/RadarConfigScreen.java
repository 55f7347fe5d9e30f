/*
 * Builds the Cloth Config settings screen for the radar, reading each starting value from
 * RadarConfig and writing each change back through its setters. Entries fall into three
 * categories: radar geometry, which event types to show, and icon colors. The screen keeps no
 * values of its own: each entry's save consumer runs when the player saves, and the saving
 * runnable adds nothing. Color entries edit only the red, green and blue bytes and force the alpha
 * byte to opaque on save.
 */
package com.obterix.client.config;

import com.obterix.config.RadarConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Builds the settings screen players see when they open the config.
 *
 * Settings are split into three sections (called "categories" in Cloth Config):
 *   1. Radar        - size, range, icon size
 *   2. What to Show - toggle each type of entity on/off
 *   3. Colors       - color for each type of icon
 */
@Environment(EnvType.CLIENT)
public class RadarConfigScreen {

    /**
     * Creates and returns the settings screen.
     *
     * @param parent The screen to return to when the player clicks back/done.
     */
    public static class_437 create(class_437 parent) {
        // Both the initial values and the save consumers use this instance, so a save writes into
        // the same object that is read here.
        RadarConfig cfg = RadarConfig.getInstance();

        // The parent is the screen the player returns to after pressing done or cancel.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Oom Sound Radar - Settings"));

        ConfigEntryBuilder eb = builder.entryBuilder();

        // ------------------------------------------------------------------
        // Category 1: Radar
        // ------------------------------------------------------------------
        ConfigCategory radar = builder.getOrCreateCategory(class_2561.method_43470("Radar"));

        // The renderer skips all drawing while this flag is false.
        radar.addEntry(eb.startBooleanToggle(class_2561.method_43470("Radar On/Off"), cfg.isRadarEnabled())
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable or disable the radar"))
                .setSaveConsumer(cfg::setRadarEnabled)
                .build());

        // Radius in pixels from screen center; the renderer divides it by the detection range to
        // get pixels per block and clamps dots to this radius. With 80 and 32, an entity 16 blocks
        // away sits 40 pixels out, while one 40 blocks away would be 100 and is pulled in to 80.
        radar.addEntry(eb.startIntSlider(class_2561.method_43470("Screen Range (pixels)"), cfg.getRadarRadius(), 30, 200)
                .setDefaultValue(80)
                .setTooltip(class_2561.method_43470("How far from the center the dots can appear"))
                .setSaveConsumer(cfg::setRadarRadius)
                .build());

        // Values chosen here stay within 8 to 128 blocks; this value is the divisor in the
        // renderer's pixels-per-block scale.
        radar.addEntry(eb.startIntSlider(class_2561.method_43470("Detection Range (blocks)"), cfg.getRadarDetectionRange(), 8, 128)
                .setDefaultValue(32)
                .setTooltip(class_2561.method_43470("How far (in blocks) the radar detects entities"))
                .setSaveConsumer(cfg::setRadarDetectionRange)
                .build());

        // Every icon part is drawn in multiples of this value, so at 2 the sword blade is 20
        // pixels tall and at 5 it is 50.
        radar.addEntry(eb.startIntSlider(class_2561.method_43470("Icon Size"), cfg.getIconSize(), 1, 5)
                .setDefaultValue(2)
                .setTooltip(class_2561.method_43470("How large the icons appear on your screen"))
                .setSaveConsumer(cfg::setIconSize)
                .build());

        // ------------------------------------------------------------------
        // Category 2: What to Show
        // ------------------------------------------------------------------
        ConfigCategory visible = builder.getOrCreateCategory(class_2561.method_43470("What to Show"));

        // Each toggle in this category sets one show flag on the config, and that flag is read
        // back as the starting state the next time the screen opens.
        visible.addEntry(eb.startBooleanToggle(class_2561.method_43470("Footsteps"), cfg.isShowFootsteps())
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Show footstep icons for nearby moving entities"))
                .setSaveConsumer(cfg::setShowFootsteps)
                .build());

        visible.addEntry(eb.startBooleanToggle(class_2561.method_43470("Attacks (any weapon)"), cfg.isShowAttacks())
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Show sword icon when any entity takes damage (axe, bow, mace, etc.)"))
                .setSaveConsumer(cfg::setShowAttacks)
                .build());

        // This tooltip takes two text lines, shown one under the other.
        visible.addEntry(eb.startBooleanToggle(class_2561.method_43470("Projectiles & Movement"), cfg.isShowProjectiles())
                .setDefaultValue(true)
                .setTooltip(
                        class_2561.method_43470("Detects: trident, wind charge, arrow,"),
                        class_2561.method_43470("ender pearl, fireball and more")
                )
                .setSaveConsumer(cfg::setShowProjectiles)
                .build());

        visible.addEntry(eb.startBooleanToggle(class_2561.method_43470("Villagers"), cfg.isShowVillagers())
                .setDefaultValue(true)
                .setSaveConsumer(cfg::setShowVillagers)
                .build());

        visible.addEntry(eb.startBooleanToggle(class_2561.method_43470("Dangerous Mobs"), cfg.isShowDangerousMobs())
                .setDefaultValue(true)
                .setSaveConsumer(cfg::setShowDangerousMobs)
                .build());

        // ------------------------------------------------------------------
        // Category 3: Colors
        // ------------------------------------------------------------------
        ConfigCategory colors = builder.getOrCreateCategory(class_2561.method_43470("Colors"));

        // Masking with 0xFFFFFF drops the alpha byte so the field shows plain RGB; the save
        // consumer ORs 0xFF000000 back in, so a chosen 0xFF3333 is stored as 0xFFFF3333. The
        // renderer later replaces that top byte with the event's fade alpha.
        colors.addEntry(eb.startColorField(class_2561.method_43470("Footstep Color"), cfg.getColorFootstep() & 0xFFFFFF)
                .setDefaultValue(0xFFFFFF)
                .setTooltip(class_2561.method_43470("Click the color box to change the color"))
                .setSaveConsumer(v -> cfg.setColorFootstep(0xFF000000 | v))
                .build());

        // The remaining color entries use the same masking on read and opaque alpha on save.
        colors.addEntry(eb.startColorField(class_2561.method_43470("Attack Color"), cfg.getColorAttack() & 0xFFFFFF)
                .setDefaultValue(0xFF3333)
                .setTooltip(class_2561.method_43470("Click the color box to change the color"))
                .setSaveConsumer(v -> cfg.setColorAttack(0xFF000000 | v))
                .build());

        colors.addEntry(eb.startColorField(class_2561.method_43470("Projectiles & Movement Color"), cfg.getColorProjectile() & 0xFFFFFF)
                .setDefaultValue(0xFF6600)
                .setTooltip(class_2561.method_43470("Click the color box to change the color"))
                .setSaveConsumer(v -> cfg.setColorProjectile(0xFF000000 | v))
                .build());

        colors.addEntry(eb.startColorField(class_2561.method_43470("Villager Color"), cfg.getColorVillager() & 0xFFFFFF)
                .setDefaultValue(0x44FF44)
                .setTooltip(class_2561.method_43470("Click the color box to change the color"))
                .setSaveConsumer(v -> cfg.setColorVillager(0xFF000000 | v))
                .build());

        colors.addEntry(eb.startColorField(class_2561.method_43470("Dangerous Mob Color"), cfg.getColorDangerous() & 0xFFFFFF)
                .setDefaultValue(0xAA44FF)
                .setTooltip(class_2561.method_43470("Click the color box to change the color"))
                .setSaveConsumer(v -> cfg.setColorDangerous(0xFF000000 | v))
                .build());

        // Saving adds no step beyond the per-entry save consumers, which have already written the
        // new values into cfg.
        builder.setSavingRunnable(() -> {});

        // The built screen goes back to the caller, such as the ModMenu config factory, which
        // displays it.
        return builder.build();
    }
}
