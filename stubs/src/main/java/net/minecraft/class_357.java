// Stand-in for Minecraft's SliderWidget (class_357): a value from 0 to 1 that a click sets from
// where it lands across the slider.
package net.minecraft;

public abstract class class_357 extends class_339 {
    /** value. */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    /** updateMessage. */
    protected abstract void method_25346();

    /** applyValue. */
    protected abstract void method_25344();

    @Override
    protected void method_25348(double mouseX, double mouseY) {
        // The 8 px handle's centre runs from x + 4 to the right end less 4.
        field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - (x + 4)) / (width - 8)));
        method_25344();
        method_25346();
    }

    @Override
    protected void drawInside(class_332 context) {
        int handleX = x + (int) (field_22753 * (width - 8));
        context.method_25294(handleX, y, handleX + 8, y + height, 0xFFC0C0C0);
    }
}
