// Stand-in for a player (intermediary class_1657); AttackSoundListener gives players no footsteps.
package net.minecraft;

public class class_1657 extends class_1309 {
}
