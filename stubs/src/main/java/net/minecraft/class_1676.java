// Stand-in for a projectile (intermediary class_1676), detected by AttackSoundListener.
package net.minecraft;

public class class_1676 extends class_1297 {
}
