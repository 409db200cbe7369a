// Stand-in for Minecraft's Entity (class_1297): something in the world the player can hit.
package net.minecraft;

public class class_1297 {
}
