package com.obterix.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Connects the mod to ModMenu so players can open the settings
 * from the mod list screen.
 *
 * ModMenu is optional - if it's not installed this class is simply never used.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The method reference fits ConfigScreenFactory: ModMenu passes in the current screen, and
        // it becomes the parent the settings screen returns to.
        return RadarConfigScreen::create;
    }
}
