// Stand-in for the game's 3-d vector (intermediary class_243), an entity's velocity in
// AttackSoundListener.
package net.minecraft;

public class class_243 {
    private final double x;
    private final double z;

    public class_243(double x, double y, double z) {
        this.x = x;
        this.z = z;
    }

    /** Horizontal length squared. */
    public double method_37267() {
        return x * x + z * z;
    }
}
