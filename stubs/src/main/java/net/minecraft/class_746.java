// Stand-in for the client's own player (intermediary class_746), used by AttackSoundListener and
// RadarHudRenderer.
package net.minecraft;

public class class_746 extends class_1657 {
}
