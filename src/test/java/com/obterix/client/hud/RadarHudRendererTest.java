/*
 * Puts radar events straight into RadarEventManager, draws a frame through Main and reads back its
 * pixels to check each icon's colour, place, turn with the player's yaw, clamping at the edge and
 * fade. Each test joins a fresh world and clears the events first. near() gives 3 px of slack, so
 * an icon need only cover one pixel of a 7 x 7 box around the expected spot.
 */
package com.obterix.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obterix.config.RadarConfig;
import com.obterix.radar.RadarEvent;
import com.obterix.radar.RadarEvent.EventType;
import com.obterix.radar.RadarEventManager;

import java.awt.image.BufferedImage;

import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Frames of 427 x 240 drawn through HudRenderCallback.EVENT: the centre is (213, 120), 2.5 px a block. */
class RadarHudRendererTest {
    /**
     * The villager colour 0x44FF44 at full alpha.
     */
    private static final int VILLAGER = 0xFF44FF44;
    private static class_746 player;

    @BeforeAll
    static void start() throws Exception {
        Main.load();
    }

    @BeforeEach
    void world() {
        player = Main.joinWorld();
        // The manager is a singleton, so events left by earlier tests are dropped here.
        RadarEventManager.getInstance().clear();
    }

    private static void event(EventType type, double x, double z, long durationMs) {
        // Intensity 1.0 with a 60 000 ms life keeps an icon fully opaque throughout a test, since
        // the fade covers only the last 3000 ms.
        RadarEventManager.getInstance().addEvent(new RadarEvent(type, x, z, durationMs, 1.0f));
    }

    /** True when a pixel within 3 px of (x, y) has exactly this ARGB. */
    private static boolean near(BufferedImage image, int x, int y, int argb) {
        // Reads 3 px past (x, y) without bounds checks, so callers keep points at least 3 px
        // inside the frame.
        for (int i = x - 3; i <= x + 3; i++)
            for (int j = y - 3; j <= y + 3; j++)
                if (image.getRGB(i, j) == argb) return true;
        return false;
    }

    private static boolean blank(BufferedImage image) {
        // Any non-zero ARGB counts as drawn, even a fully transparent pixel with colour bits.
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) != 0) return false;
        return true;
    }

    @Test
    void drawsEachEventInItsColourAtItsPlace() {
        // 20 blocks at 2.5 px a block puts each icon 50 px from the centre; (0, -20) lands at
        // (213, 170), below it.
        event(EventType.FOOTSTEP, 0, -20, 60_000);
        event(EventType.ATTACK, -20, 0, 60_000);
        event(EventType.PROJECTILE, 20, 0, 60_000);
        event(EventType.VILLAGER, 0, 20, 60_000);
        event(EventType.DANGEROUS_MOB, -20, 20, 60_000);
        BufferedImage image = Main.frame().image;
        assertTrue(near(image, 213, 170, 0xFFFFFFFF), "footstep behind, below");
        // At yaw 0 the player faces +z, so -x is the right hand and is drawn 50 px right, at x
        // 263.
        assertTrue(near(image, 263, 120, 0xFFFF3333), "attack on the right hand");
        assertTrue(near(image, 163, 120, 0xFFFF6600), "projectile on the left hand");
        assertTrue(near(image, 213, 70, VILLAGER), "villager ahead, above");
        // (-20, 20) is both ahead and on the right hand: x 263, y 70.
        assertTrue(near(image, 263, 70, 0xFFAA44FF), "dangerous mob ahead right");
    }

    @Test
    void aheadIsAboveAndTheRightHandRightAtEveryYaw() {
        event(EventType.VILLAGER, 0, 10, 60_000);       // +z: ahead at yaw 0
        event(EventType.ATTACK, -10, 0, 60_000);        // -x: right hand at yaw 0, ahead at yaw 90
        BufferedImage facingPlusZ = Main.frame().image;
        // 10 blocks is 25 px, so ahead lands at y 95 and the right hand at x 238.
        assertTrue(near(facingPlusZ, 213, 95, VILLAGER));
        assertTrue(near(facingPlusZ, 238, 120, 0xFFFF3333));
        // Yaw 90 faces -x, so the attack at -x turns from the right hand to straight ahead.
        player.yaw = 90;
        assertTrue(near(Main.frame().image, 213, 95, 0xFFFF3333));
    }

    @Test
    void eventBeyondTheDetectionRangeLandsOnTheRadius() {
        event(EventType.VILLAGER, 0, 64, 60_000);
        // 64 blocks would be 160 px, off the radar; the icon is held at the default 80 px Screen
        // Range, so y 120 - 80 = 40.
        assertTrue(near(Main.frame().image, 213, 40, VILLAGER));
    }

    @Test
    void fadeLowersTheIconsAlpha() {
        event(EventType.VILLAGER, 0, 10, 1500);         // half of the 3000 ms fade left
        int argb = Main.frame().image.getRGB(213, 95);
        // The green channel stays 0xFF: fading lowers only the alpha.
        assertEquals(0xFF, argb >> 8 & 0xFF, "the villager's green");
        // Half the fade with intensity 1.0 gives alpha 0.5, about 127 of 255, with 3 allowed for
        // rounding.
        assertEquals(127, argb >>> 24, 3);
    }

    @Test
    void nothingIsDrawnWhileHiddenOffOrWithoutPlayer() {
        event(EventType.VILLAGER, 0, 10, 60_000);
        class_310 client = class_310.method_1551();
        client.field_1690.field_1842 = true;
        assertTrue(blank(Main.frame().image), "HUD hidden");
        client.field_1690.field_1842 = false;
        // Each condition is undone before the next is set, so each blank frame has a single cause.
        RadarConfig.getInstance().setRadarEnabled(false);
        assertTrue(blank(Main.frame().image), "radar off");
        // Turned back on because RadarConfig is shared with later tests.
        RadarConfig.getInstance().setRadarEnabled(true);
        client.field_1724 = null;
        assertTrue(blank(Main.frame().image), "no player");
    }
}
