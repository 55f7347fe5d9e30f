// Stand-in for the game options (intermediary class_315), read by RadarHudRenderer.
package net.minecraft;

public class class_315 {
    /** True while the HUD is hidden (F1). */
    public boolean field_1842;
}
