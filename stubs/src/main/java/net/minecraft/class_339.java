// Stand-in for Minecraft's ClickableWidget (class_339): a box with a label that a left click
// inside it triggers.
package net.minecraft;

public abstract class class_339 implements class_364 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** setMessage. */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** isMouseOver. */
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    /** onClick. */
    protected abstract void method_25348(double mouseX, double mouseY);

    /** render: the box, lighter under the mouse, with the label centred in it. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, method_25405(mouseX, mouseY) ? 0xFF707070 : 0xFF505050);
        context.method_49601(x, y, width, height, 0xFF000000);
        drawInside(context);
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 9) / 2, 0xFFFFFFFF);
    }

    /** What a kind of widget draws between its box and its label. */
    protected void drawInside(class_332 context) {
    }
}
