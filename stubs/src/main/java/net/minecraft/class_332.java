// Stand-in for Minecraft's DrawContext (class_332): paints into an image instead of the game's
// renderer, through the Matrix3x2fStack that every draw goes through, and keeps the strings drawn.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final List<String> drawnStrings = new ArrayList<>();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    /** getScaledWindowWidth. */
    public int method_51421() {
        return image.getWidth();
    }

    /** getScaledWindowHeight. */
    public int method_51443() {
        return image.getHeight();
    }

    /** getMatrices. */
    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /** fill: the rectangle from (x1, y1) to (x2, y2), ends excluded, blended over what is there. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        prepare(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** drawBorder: a 1 px outline inside the given box. */
    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /** drawText: paints the text with its top-left at (x, y); returns the x where it ends. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String string = text.method_10851();
        drawnStrings.add(string);
        graphics.setFont(textRenderer.font);
        int baseline = y + textRenderer.metrics.getAscent();
        if (shadow) {
            // The shadow is the colour at a quarter of its brightness, one pixel down and right.
            prepare((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2));
            graphics.drawString(string, x + 1, baseline + 1);
        }
        prepare(color);
        graphics.drawString(string, x, baseline);
        return x + textRenderer.method_1727(string) + (shadow ? 1 : 0);
    }

    /** drawTextWithShadow. */
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_51439(textRenderer, text, x, y, color, true);
    }

    /** drawCenteredTextWithShadow: the text centred on centerX. */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_1727(text.method_10851()) / 2, y, color);
    }

    /** drawTooltip: a dark box of lines beside the mouse, kept inside the image. */
    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        int width = 0;
        for (class_2561 line : lines) width = Math.max(width, textRenderer.method_1727(line.method_10851()));
        int left = Math.min(x + 12, image.getWidth() - width - 4);
        int top = Math.max(y - 12, 4);
        method_25294(left - 3, top - 3, left + width + 3, top + lines.size() * 10 + 1, 0xF0100010);
        method_49601(left - 3, top - 3, width + 6, lines.size() * 10 + 4, 0x505000FF);
        for (int i = 0; i < lines.size(); i++) {
            method_27535(textRenderer, lines.get(i), left, top + i * 10, 0xFFFFFFFF);
        }
    }

    /** The strings drawn so far, in order. */
    public List<String> getDrawnStrings() {
        return drawnStrings;
    }

    /** The painted picture. */
    public BufferedImage getImage() {
        return image;
    }

    public void writePng(String file) throws IOException {
        ImageIO.write(image, "png", new File(file));
    }

    private void prepare(int color) {
        Matrix3x2f m = matrices;
        graphics.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m20(), m.m21()));
        graphics.setColor(new Color(color, true));
    }
}
