// Stand-in for a living entity (intermediary class_1309), whose hurt time AttackSoundListener reads.
package net.minecraft;

public class class_1309 extends class_1297 {
    /** Hurt time: 10 on the tick the entity is hit, then one less each tick. */
    public int field_6235;
}
