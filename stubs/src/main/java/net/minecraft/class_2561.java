// Stand-in for Minecraft's Text (class_2561): a piece of text shown on screen, here a plain string.
package net.minecraft;

public interface class_2561 {
    /** Text.literal: text that shows the string as it is. */
    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    /** Text.getString. */
    String method_10851();
}
