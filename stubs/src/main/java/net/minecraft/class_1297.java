// Stand-in for an entity (intermediary class_1297), read by AttackSoundListener and, for the
// player's yaw, by RadarHudRenderer. The stand-in game start sets the public state.
package net.minecraft;

public class class_1297 {
    private static int nextId;

    private final int id = nextId++;
    public double x;
    public double z;
    public boolean onGround;
    public class_243 velocity = new class_243(0, 0, 0);
    /** Degrees: 0 faces +z, 90 faces -x. */
    public float yaw;

    /** The entity's id, unique per entity. */
    public int method_5628() { return id; }

    public double method_23317() { return x; }

    public double method_23321() { return z; }

    /** True while on the ground. */
    public boolean method_24828() { return onGround; }

    /** Velocity in blocks per tick. */
    public class_243 method_18798() { return velocity; }

    public float method_36454() { return yaw; }
}
