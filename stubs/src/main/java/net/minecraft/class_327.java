// Stand-in for Minecraft's TextRenderer (class_327): measures text with the same AWT font that
// class_332 paints it with.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
            .createGraphics().getFontMetrics(font);

    /** TextRenderer.getWidth: the width of the string in scaled pixels. */
    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
