// Stand-in for one of the hostile mob types (intermediary class_1613) named by
// AttackSoundListener.isDangerousMob.
package net.minecraft;

public class class_1613 extends class_1309 {
}
