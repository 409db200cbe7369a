// Stand-in for Minecraft's KeyBinding (class_304): a named key that counts its presses until the
// game's tick reads them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The bindings the game presses, filled by KeyBindingHelper. */
    public static final List<class_304> BINDINGS = new ArrayList<>();

    private final int code;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.code = code;
    }

    /** The game presses every binding on this GLFW key while no screen is open. */
    public static void press(int keyCode) {
        for (class_304 binding : BINDINGS) {
            if (binding.code == keyCode) binding.timesPressed++;
        }
    }

    /** wasPressed: true once for each press not yet read. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** matchesKey. */
    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == code;
    }
}
