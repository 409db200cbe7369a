// Stand-in for Minecraft's MinecraftClient (class_310): the one client, its font and its open
// screen, in a window of fixed scaled size.
package net.minecraft;

public class class_310 {
    public static final int SCALED_WIDTH = 640;
    public static final int SCALED_HEIGHT = 360;
    private static final class_310 INSTANCE = new class_310();

    /** textRenderer. */
    public final class_327 field_1772 = new class_327();
    /** currentScreen, null while the player is in the world. */
    public class_437 field_1755;

    /** getInstance. */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** setScreen: opens the screen at the window's size, or closes any with null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, SCALED_WIDTH, SCALED_HEIGHT);
    }
}
