// Stand-in for the render tick counter (intermediary class_9779) handed to HudRenderCallback.
package net.minecraft;

public class class_9779 {
}
