package com.obterix.client.hud;

import com.obterix.config.RadarConfig;
import com.obterix.radar.RadarEvent;
import com.obterix.radar.RadarEventManager;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Draws sound icons on the HUD based on active radar events.
 *
 * All icons are made from colored rectangles using fill() only.
 * No Identifier or texture resources are needed.
 *
 * ICON TYPES (each has a unique shape):
 *   - FOOTSTEP: four tall narrow boxes above a row of three small squares
 *   - ATTACK:   vertical blade + horizontal crossguard, red dots around it (SWORD ICON)
 *   - PROJECTILE: small rounded shape with white streaks on both sides
 *   - VILLAGER: emerald diamond shape
 *   - DANGEROUS: filled shape widest at the middle, magenta dots around it
 */
@Environment(EnvType.CLIENT)
public class RadarHudRenderer implements HudRenderCallback {

    /**
     * A single shared instance, which the client initializer registers as the HUD callback.
     */
    public static final RadarHudRenderer INSTANCE = new RadarHudRenderer();

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn until both the client and field_1724 exist. field_1724 is read for the
        // yaw below.
        if (client == null || client.field_1724 == null) return;

        // Don't draw while the HUD is hidden
        if (client.field_1690.field_1842) return;

        RadarConfig config = RadarConfig.getInstance();
        if (!config.isRadarEnabled()) return;

        int radius = config.getRadarRadius();
        int s = config.getIconSize(); // pixel scale for all icon parts

        int screenW = context.method_51421();
        int screenH = context.method_51443();
        // Integer division: on an odd width such as 855, the center is 427.
        int centerX = screenW / 2;
        int centerY = screenH / 2;

        float playerYaw = client.field_1724.method_36454();
        List<RadarEvent> events = RadarEventManager.getInstance().getActiveEvents();
        double worldRange = config.getRadarDetectionRange();

        for (RadarEvent event : events) {
            // Calculate position on screen
            double relX = event.getRelativeX();
            double relZ = event.getRelativeZ();

            // The yaw is in degrees, and the offset is rotated by 180 minus it so the radar turns
            // with the player: ahead is up, the right hand right. The angle is the same for every
            // event in this frame.
            double angle = Math.toRadians(180 - playerYaw);
            double rotX = relX * Math.cos(angle) - relZ * Math.sin(angle);
            double rotZ = relX * Math.sin(angle) + relZ * Math.cos(angle);

            // This gives pixels per block. With the defaults, 80 / 32 = 2.5, so an entity 10
            // blocks away lands 25 px from the center.
            double scale = radius / worldRange;
            int dotX = centerX + (int)(rotX * scale);
            // The rotated Z offset maps to downward on screen. The cast truncates toward zero, so
            // small offsets round toward the center.
            int dotY = centerY + (int)(rotZ * scale);

            // Clamp to radar circle edge
            double dotDist = Math.sqrt(rotX * rotX + rotZ * rotZ);
            if (dotDist * scale > radius) {
                // The icon is pulled back onto the radar edge. For example, at 40 blocks the
                // distance is 40 × 2.5 = 100 px, the factor is 0.8, and the icon lands at 80 px.
                double factor = radius / (dotDist * scale);
                dotX = centerX + (int)(rotX * scale * factor);
                dotY = centerY + (int)(rotZ * scale * factor);
            }

            // Apply fade
            float alpha = event.getAlpha();
            // A 0–1 fade becomes a 0–255 byte with truncation. For example, 0.5 gives 127.
            int alphaInt = (int)(alpha * 255);

            switch (event.getType()) {
                case FOOTSTEP:
                    drawFootstep(context, dotX, dotY, withAlpha(config.getColorFootstep(), alphaInt), s);
                    break;
                case ATTACK:
                    drawSwordIcon(context, dotX, dotY, withAlpha(config.getColorAttack(), alphaInt), s);
                    break;
                case PROJECTILE:
                    drawProjectileIcon(context, dotX, dotY, withAlpha(config.getColorProjectile(), alphaInt), s);
                    break;
                case VILLAGER:
                    drawEmeraldIcon(context, dotX, dotY, withAlpha(config.getColorVillager(), alphaInt), s);
                    break;
                case DANGEROUS_MOB:
                    drawDangerIcon(context, dotX, dotY, withAlpha(config.getColorDangerous(), alphaInt), s);
                    break;
            }
        }
    }

    /** Apply alpha (0-255) to the top byte of an ARGB color. */
    private int withAlpha(int color, int alpha) {
        // alpha must be 0–255. The color's own top byte is always discarded, so the fade alone
        // decides transparency.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /** Draw a simple colored rectangle - the only drawing method used. */
    private void box(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + h, color);
    }

    // -------------------------------------------------------------------------
    // FOOTSTEP: narrow boxes and small squares - looks like footprints
    // -------------------------------------------------------------------------
    private void drawFootstep(class_332 ctx, int x, int y, int color, int s) {
        // Two tall boxes above the center
        box(ctx, x - s - s, y - s * 3, s, s * 3, color);
        box(ctx, x,          y - s * 3, s, s * 3, color);
        // Two tall boxes below the center
        box(ctx, x + s + s, y,          s, s * 3, color);
        box(ctx, x - s,     y,          s, s * 3, color);
        // Bottom row of three small squares
        box(ctx, x - s - s, y + s * 4, s, s, color);
        box(ctx, x,          y + s * 4, s, s, color);
        box(ctx, x + s + s, y + s * 4, s, s, color);
    }

    // -------------------------------------------------------------------------
    // ATTACK: vertical blade + horizontal crossguard, red dots
    // -------------------------------------------------------------------------
    private void drawSwordIcon(class_332 ctx, int x, int y, int color, int s) {
        // Blade (vertical spine, 1s wide, 10s tall)
        box(ctx, x,         y - s * 5, s,     s * 10, color);
        // Crossguard (horizontal bar, 5s wide, 1s tall)
        box(ctx, x - s * 2, y - s * 3, s * 5, s,      color);
        // Hilt / bottom bar (3s wide, 1s tall)
        box(ctx, x - s,     y + s * 5, s * 3, s,      color);
        // Red dots scattered around the blade
        int red = 0xFFFF0000;
        // The dots use fixed opaque red rather than the faded color, so they stay fully visible
        // while the blade fades.
        box(ctx, x - s * 3, y - s * 5, s, s, red);
        box(ctx, x + s * 3, y - s * 2, s, s, red);
        box(ctx, x - s * 4, y + s * 2, s, s, red);
        box(ctx, x + s * 2, y + s * 4, s, s, red);
    }

    // -------------------------------------------------------------------------
    // PROJECTILE: filled rounded shape with white streaks on both sides
    // -------------------------------------------------------------------------
    private void drawProjectileIcon(class_332 ctx, int x, int y, int color, int s) {
        // Rounded shape: row widths follow a circle of radius r
        int r = s + 1;
        // With s = 2, r = 3 and the half-widths from top to bottom are 0, 2, 2, 3, 2, 2, 0.
        for (int dy = -r; dy <= r; dy++) {
            int halfW = (int)Math.sqrt(Math.max(0, r * r - dy * dy));
            // Rows step by 1 px but are s tall, so neighbouring rows overlap and the shape has no
            // gaps. A half-width of 0 draws nothing.
            box(ctx, x - halfW, y + dy, halfW * 2, s, color);
        }
        // White streaks to the left and right, in fixed opaque white, so they do not fade with
        // the event
        box(ctx, x - s * 5, y - s, s * 2, s, 0xFFFFFFFF);
        box(ctx, x + s * 3, y - s, s * 2, s, 0xFFFFFFFF);
    }

    // -------------------------------------------------------------------------
    // VILLAGER: emerald diamond shape (trading emerald look)
    // -------------------------------------------------------------------------
    private void drawEmeraldIcon(class_332 ctx, int x, int y, int color, int s) {
        // Green diamond / emerald gem shape
        box(ctx, x - s,     y - s * 4, s * 2, s,     color); // top row
        box(ctx, x - s * 2, y - s * 3, s * 4, s * 2, color); // row 1
        box(ctx, x - s * 3, y - s,     s * 6, s * 2, color); // row 2 wide
        box(ctx, x - s * 2, y + s,     s * 4, s * 2, color); // row 3
        box(ctx, x - s,     y + s * 3, s * 2, s,     color); // bottom row
    }

    // -------------------------------------------------------------------------
    // DANGEROUS MOB: shape widest at the middle with magenta dots around it
    // -------------------------------------------------------------------------
    private void drawDangerIcon(class_332 ctx, int x, int y, int color, int s) {
        // Filled shape drawn one pixel row at a time, narrowing towards top and bottom
        for (int i = -s * 3; i <= s * 3; i++) {
            // Each 1 px row narrows by half a pixel per row from the center. For example, with s =
            // 2 the half-width is 6 at the middle and 3 at the top and bottom rows. The shape is
            // 6s + 1 px tall.
            int halfW = (int)((s * 3) - Math.abs(i) * 0.5);
            box(ctx, x - halfW, y + i, halfW * 2, 1, color);
        }
        // Magenta dots around the shape
        int magenta = 0xFFFF00FF;
        // Like the sword's dots, these are fixed opaque magenta and ignore the fade.
        box(ctx, x - s * 4, y - s * 4, s, s, magenta);
        box(ctx, x + s * 3, y - s * 4, s, s, magenta);
        box(ctx, x - s * 5, y,          s, s, magenta);
        box(ctx, x + s * 4, y,          s, s, magenta);
        box(ctx, x - s * 4, y + s * 3, s, s, magenta);
        box(ctx, x + s * 3, y + s * 3, s, s, magenta);
    }
}
