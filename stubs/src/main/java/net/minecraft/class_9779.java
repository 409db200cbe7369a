// Stand-in for Minecraft's RenderTickCounter (class_9779), handed to the HUD each frame.
package net.minecraft;

public interface class_9779 {
}
