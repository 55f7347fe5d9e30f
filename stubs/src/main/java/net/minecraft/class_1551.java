// Stand-in for one of the hostile mob types (intermediary class_1551) named by
// AttackSoundListener.isDangerousMob.
package net.minecraft;

public class class_1551 extends class_1309 {
}
