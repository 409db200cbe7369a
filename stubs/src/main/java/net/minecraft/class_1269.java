// Stand-in for Minecraft's ActionResult (class_1269): whether an action goes on.
package net.minecraft;

public final class class_1269 {
    /** PASS: the action goes on to the next handler and then the game. */
    public static final class_1269 field_5811 = new class_1269();

    private class_1269() {}
}
