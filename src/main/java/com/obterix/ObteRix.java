/*
 * Common entry point for the mod; on startup it only logs a message through a shared logger named
 * by the mod id.
 */
package com.obterix;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObteRix implements ModInitializer {

	public static final String MOD_ID = "oom-sound-radar";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Oom Sound Radar initialized!");
	}
}
