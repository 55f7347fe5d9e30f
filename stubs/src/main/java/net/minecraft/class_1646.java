// Stand-in for a villager (intermediary class_1646), detected by AttackSoundListener.
package net.minecraft;

public class class_1646 extends class_1309 {
}
