/*
 * Starts the game with the mod through Main, joins a world, spawns one villager 5 blocks out on
 * each axis and runs one tick. It then checks that the radar holds exactly one VILLAGER event and
 * that the drawn frame's most opaque pixel matches that event's alpha to within 10 of 255.
 */
package com.obterix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obterix.radar.RadarEvent;
import com.obterix.radar.RadarEventManager;

import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.class_1646;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ModStartTest {

    @Test
    void hostStartsTheModWhichDetectsAndDraws() throws Exception {
        Main.load();
        Main.joinWorld();
        Main.spawn(new class_1646(), 5, 5);
        Main.tick();

        List<RadarEvent> events = RadarEventManager.getInstance().getActiveEvents();
        assertEquals(1, events.size());
        assertEquals(RadarEvent.EventType.VILLAGER, events.get(0).getType());

        // One registered renderer draws the emerald once, at the event's own fade (about 170 of
        // 255); drawn twice it would be more opaque.
        int alpha = (int) (events.get(0).getAlpha() * 255);
        BufferedImage image = Main.frame().image;
        int maxAlpha = 0;
        // The unsigned shift by 24 keeps only each pixel's alpha byte, 0..255, so a blank frame
        // leaves maxAlpha at 0.
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                maxAlpha = Math.max(maxAlpha, image.getRGB(x, y) >>> 24);
        assertEquals(alpha, maxAlpha, 10);
    }
}
