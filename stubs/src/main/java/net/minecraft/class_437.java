// Stand-in for a screen (intermediary class_437): the base type of RadarConfigScreen's screen and
// of ModMenu's parent screen.
package net.minecraft;

public class class_437 {
}
