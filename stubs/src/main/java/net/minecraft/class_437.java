// Stand-in for Minecraft's Screen (class_437): a full-window menu with its widgets, which takes
// the mouse and keys while it is open.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 implements class_364 {
    /** title. */
    protected final class_2561 field_22785;
    /** client. */
    protected class_310 field_22787;
    /** width. */
    public int field_22789;
    /** height. */
    public int field_22790;
    /** textRenderer. */
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): called each time the screen is opened. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    /** clearAndInit: drops the widgets and builds them again. */
    protected final void method_41843() {
        children.clear();
        method_25426();
    }

    /** init: where a screen adds its widgets. */
    protected void method_25426() {
    }

    /** addDrawableChild. */
    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** render: a dark background, then the widgets. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
        for (class_364 child : children) {
            if (child instanceof class_339 widget) widget.method_25394(context, mouseX, mouseY, delta);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_ESCAPE) return false;
        method_25419();
        return true;
    }

    /** close: back to the world. */
    public void method_25419() {
        field_22787.method_1507(null);
    }
}
