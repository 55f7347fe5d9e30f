/*
 * Represents one radar marker: a type, an offset from the player fixed at creation, and an expiry
 * time in wall-clock milliseconds that refreshExpiry can move. getAlpha derives the fade from the
 * time left until expiry.
 */
package com.obterix.radar;

public class RadarEvent {

    public enum EventType {
        FOOTSTEP, ATTACK, PROJECTILE, VILLAGER, DANGEROUS_MOB
    }

    private final EventType type;
    private final double relativeX;
    private final double relativeZ;
    private long expiryTime;
    private float intensity;

    public RadarEvent(EventType type, double relativeX, double relativeZ,long durationMs, float intensity) {
        this.type = type;
        this.relativeX = relativeX;
        this.relativeZ = relativeZ;
        this.expiryTime = System.currentTimeMillis() + durationMs;
        this.intensity = intensity;
    }

    public EventType getType() { return type; }
    public double getRelativeX() { return relativeX; }
    public double getRelativeZ() { return relativeZ; }
    /**
     * Uses a strict comparison, so the event still counts as live at the exact expiry millisecond.
     */
    public boolean isExpired() { return System.currentTimeMillis() > expiryTime; }

    public float getAlpha() {
        long remaining = expiryTime - System.currentTimeMillis();
        long total = 3000L;
        // The divisor is always 3000 ms, whatever the duration. A 4000 ms event stays at full
        // intensity for its first 1000 ms, and with 1500 ms left at intensity 0.85 the alpha is
        // 0.5 × 0.85 = 0.425.
        float pct = Math.max(0f, Math.min(1f, (float) remaining / total));
        return pct * intensity;
    }

    public float getIntensity() { return intensity; }

    /** Reset expiry time to a new duration from now. */
    public void refreshExpiry(long durationMs) {
        this.expiryTime = System.currentTimeMillis() + durationMs;
    }
}
