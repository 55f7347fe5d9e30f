// Stand-in for one of the hostile mob types (intermediary class_1589) named by
// AttackSoundListener.isDangerousMob.
package net.minecraft;

public class class_1589 extends class_1309 {
}
