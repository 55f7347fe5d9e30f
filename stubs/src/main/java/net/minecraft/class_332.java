// Stand-in for the HUD draw context (intermediary class_332), used by RadarHudRenderer. It draws
// into an ARGB image that the stand-in game start and the tests read.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    public final BufferedImage image;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int method_51421() { return image.getWidth(); }

    public int method_51443() { return image.getHeight(); }

    /** Fills from (x1, y1) up to but not including (x2, y2), blended over what is there by alpha. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
        g.dispose();
    }
}
