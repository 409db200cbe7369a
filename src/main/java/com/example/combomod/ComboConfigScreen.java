/*
 * Builds a settings screen whose sliders and buttons write straight into the static values of
 * ComboConfig, so changes take effect in memory while it is open. Widgets form one column centred
 * on cx, 200 pixels wide, with rows 24 pixels apart and 10 extra pixels between groups. Done calls
 * method_25419, which saves the file and returns to the parent screen.
 */
package com.example.combomod;

import java.util.function.IntConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Экран настройки комбо-худа.
 * Здесь двигаем и масштабируем число комбо и выбираем ему два цвета.
 */
public class ComboConfigScreen extends class_437 {
    // Циклим по этим цветам кнопками выбора цвета.
    private static final int[] COLOR_PALETTE = {
        0xFF39D353, // зелёный
        0xFF3E8EE3, // синий
        0xFFE33E3E, // красный
        0xFFE3A83E, // оранжевый
        0xFFB026FF, // фиолетовый
        0xFFFFD700, // золотой
        0xFFFFFFFF, // белый
        0xFF39D3C3  // голубой
    };

    /**
     * Paired by index with COLOR_PALETTE, so both arrays need the same length and order.
     */
    private static final String[] COLOR_NAMES = {
        "Green", "Blue", "Red", "Orange", "Purple", "Gold", "White", "Cyan"
    };

    private final class_437 parent;

    public ComboConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Tarvens Combo Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Every x derives from cx, which keeps the column centred at any width. y starts at 40,
        // below the title drawn at y 15.
        int cx = this.field_22789 / 2;
        int sliderW = 200;
        int y = 40;
        int step = 24;

        this.method_37063(new OffsetSlider(cx - sliderW / 2, y, sliderW, 20,
            "Position X", ComboConfig.MIN_OFFSET_X, ComboConfig.MAX_OFFSET_X,
            ComboConfig.getOffsetX(), ComboConfig::setOffsetX));
        y += step;

        this.method_37063(new OffsetSlider(cx - sliderW / 2, y, sliderW, 20,
            "Position Y", ComboConfig.MIN_OFFSET_Y, ComboConfig.MAX_OFFSET_Y,
            ComboConfig.getOffsetY(), ComboConfig::setOffsetY));
        y += step;

        this.method_37063(new ScaleSlider(cx - sliderW / 2, y, sliderW, 20));
        y += step;

        // Each reset button is sliderW/2 - 2 = 98 wide, placed at cx-100 and cx+2, which leaves a
        // 4-pixel gap between them.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset Position"), b -> {
            ComboConfig.resetPosition();
            this.method_41843();
        }).method_46434(cx - sliderW / 2, y, sliderW / 2 - 2, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset Size"), b -> {
            ComboConfig.resetSize();
            this.method_41843();
        }).method_46434(cx + 2, y, sliderW / 2 - 2, 20).method_46431());

        y += step + 10;

        this.method_37063(class_4185.method_46430(colorButtonText("Good color", ComboConfig.getGoodColor()), b -> {
            ComboConfig.setGoodColor(nextColor(ComboConfig.getGoodColor()));
            this.method_41843();
        }).method_46434(cx - sliderW / 2, y, sliderW, 20).method_46431());
        y += step;

        this.method_37063(class_4185.method_46430(colorButtonText("Bad color", ComboConfig.getBadColor()), b -> {
            ComboConfig.setBadColor(nextColor(ComboConfig.getBadColor()));
            this.method_41843();
        }).method_46434(cx - sliderW / 2, y, sliderW, 20).method_46431());
        y += step;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset Colors"), b -> {
            ComboConfig.resetColors();
            this.method_41843();
        }).method_46434(cx - sliderW / 2, y, sliderW, 20).method_46431());
        y += step + 10;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> this.method_25419())
            .method_46434(cx - sliderW / 2, y, sliderW, 20).method_46431());
    }

    private static class_2561 colorButtonText(String name, int color) {
        return class_2561.method_43470(name + ": " + colorName(color));
    }

    /**
     * Compares full ARGB values, alpha included; any color outside the palette is labelled Custom.
     */
    private static String colorName(int color) {
        for (int i = 0; i < COLOR_PALETTE.length; i++) {
            if (COLOR_PALETTE[i] == color) return COLOR_NAMES[i];
        }
        return "Custom";
    }

    /**
     * Steps to the next entry and wraps: Red at index 2 gives Orange, and Cyan at index 7 gives
     * Green. A color not in the palette also becomes Green.
     */
    private static int nextColor(int current) {
        for (int i = 0; i < COLOR_PALETTE.length; i++) {
            if (COLOR_PALETTE[i] == current) {
                return COLOR_PALETTE[(i + 1) % COLOR_PALETTE.length];
            }
        }
        return COLOR_PALETTE[0];
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // super draws first, so the text at y 15 lands on top of it.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(
            this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // Saving here covers every edit, since the widgets only change memory.
        ComboConfig.save();
        this.field_22787.method_1507(this.parent);
    }

    /**
     * The label and the stored value use the same rounding of field_22753 onto [min, max], so the
     * setter gets exactly the number shown.
     */
    private static class OffsetSlider extends class_357 {
        private final String label;
        private final int min, max;
        private final IntConsumer setter;

        OffsetSlider(int x, int y, int w, int h, String label, int min, int max,
                     int initial, IntConsumer setter) {
            super(x, y, w, h, class_2561.method_43470(""), normalize(initial, min, max));
            this.label = label;
            this.min = min;
            this.max = max;
            this.setter = setter;
            // The superclass was given empty text, so the label is set here before first use.
            method_25346();
        }

        /**
         * E.g. Position Y, with min -150, max 200 and initial 20, gives 170/350 ≈ 0.486.
         */
        private static double normalize(int v, int min, int max) {
            return (double) (v - min) / (max - min);
        }

        @Override
        protected void method_25346() {
            // Back again: 0.486 × 350 ≈ 170, and -150 + 170 = 20, so the starting value is shown
            // unchanged.
            int v = min + (int) Math.round(this.field_22753 * (max - min));
            this.method_25355(class_2561.method_43470(label + ": " + v));
        }

        @Override
        protected void method_25344() {
            int v = min + (int) Math.round(this.field_22753 * (max - min));
            setter.accept(v);
        }
    }

    private static class ScaleSlider extends class_357 {
        ScaleSlider(int x, int y, int w, int h) {
            // The default scale of 1.0 gives (1.0 - 0.5) / 1.5 = 1/3 as the starting fraction.
            super(x, y, w, h, class_2561.method_43470(""), (ComboConfig.getScale() - ComboConfig.MIN_SCALE)
                / (ComboConfig.MAX_SCALE - ComboConfig.MIN_SCALE));
            method_25346();
        }

        @Override
        protected void method_25346() {
            float scale = ComboConfig.MIN_SCALE
                + (float) (this.field_22753 * (ComboConfig.MAX_SCALE - ComboConfig.MIN_SCALE));
            // A fraction of 1 gives 0.5 + 1.5 = 2.0, shown as Size: 200%.
            this.method_25355(class_2561.method_43470(String.format("Size: %.0f%%", scale * 100)));
        }

        @Override
        protected void method_25344() {
            float scale = ComboConfig.MIN_SCALE
                + (float) (this.field_22753 * (ComboConfig.MAX_SCALE - ComboConfig.MIN_SCALE));
            // The scale is stored unrounded, so the file may hold 1.2345 while the label showed
            // 123%.
            ComboConfig.setScale(scale);
        }
    }
}
