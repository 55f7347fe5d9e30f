// Stand-in for the game client (intermediary class_310), read by RadarHudRenderer and, through the
// tick event, by AttackSoundListener. The stand-in game start fills in the player and the world.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The client's own player; null until a world is joined. */
    public class_746 field_1724;
    /** The client's world; null until a world is joined. */
    public class_638 field_1687;
    /** The game options. */
    public final class_315 field_1690 = new class_315();

    /** The one client. */
    public static class_310 method_1551() {
        return INSTANCE;
    }
}
