// Stand-in for Minecraft's Element (class_364): something on a screen that takes mouse and keys.
package net.minecraft;

public interface class_364 {
    /** mouseClicked; button 0 is left, 1 right. */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    /** mouseScrolled; a positive vertical amount is the wheel turned up. */
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** keyPressed, with a GLFW key code. */
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
