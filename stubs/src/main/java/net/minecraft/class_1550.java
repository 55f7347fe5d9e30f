// Stand-in for one of the hostile mob types (intermediary class_1550) named by
// AttackSoundListener.isDangerousMob.
package net.minecraft;

public class class_1550 extends class_1309 {
}
