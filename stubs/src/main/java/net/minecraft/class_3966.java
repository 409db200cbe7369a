// Stand-in for Minecraft's EntityHitResult (class_3966): where the crosshair meets an entity.
package net.minecraft;

public class class_3966 {
}
