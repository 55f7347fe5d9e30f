/*
 * Client-side entry point that logs through the common mod's logger, registers the single
 * RadarHudRenderer instance to draw on the HUD each frame, then calls
 * AttackSoundListener.register() to set up the sound listener.
 */
package com.obterix.client;

import com.obterix.ObteRix;
import com.obterix.client.hud.RadarHudRenderer;
import com.obterix.client.sound.AttackSoundListener;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class ObteRixClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ObteRix.LOGGER.info("Oom Sound Radar client initialized!");

        // Register the HUD renderer
        HudRenderCallback.EVENT.register(RadarHudRenderer.INSTANCE);

        // Register the sound listener
        AttackSoundListener.register();
    }
}
