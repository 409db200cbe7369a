/*
 * Draws the combo overlay each frame while a combo is active: the count, the best combo, a quality
 * bar and a shrinking timeout strip. Everything is laid out in a local space anchored at the
 * screen center plus the configured offsets. Live state comes from ComboManager and appearance
 * from ComboConfig on every call; the class keeps no state of its own. A matrix push and pop pair
 * wraps the drawing, so its translation and scaling do not carry over to later drawing.
 */
package com.example.combomod;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * HUD overlay - combo text and horizontal bars positioned relative to the crosshair
 * with configurable offsets.
 * Applies the scale factor from config; briefly scales up (to at most 1.2x) after a hit.
 */
public final class ComboHud {
    private ComboHud() {}

    private static final int BAR_WIDTH  = 53;
    private static final int BAR_HEIGHT = 4;

    // Ascending combo thresholds drive the "Best: N" text color (brown to green to lime to red
    // to maroon to black at 35+).
    private static final int[] BEST_THRESHOLDS = { 1, 10, 15, 20, 25, 35 };
    /**
     * Must stay the same length as BEST_THRESHOLDS; entry i is the exact color at threshold i.
     */
    private static final int[] BEST_COLORS = {
            0xFF8B5A2B, // brown
            0xFF2E8B2E, // green
            0xFFAEEA00, // lime
            0xFFE33E3E, // red
            0xFF7B0323, // maroon
            0xFF000000  // black
    };

    /**
     * Returns before drawing anything when the combo count is zero or below.
     */
    public static void render(class_332 context, class_310 client) {
        int combo = ComboManager.getComboCount();
        if (combo <= 0) return;

        int screenWidth  = context.method_51421();
        int screenHeight = context.method_51443();

        int anchorX = screenWidth  / 2 + ComboConfig.getOffsetX();
        int anchorY = screenHeight / 2 + ComboConfig.getOffsetY();

        float quality = ComboManager.getQuality();
        // Quality 0 gives the bad color and 1 the good color; lerpColor clamps anything outside
        // that range.
        int qualityColor = lerpColor(ComboConfig.getBadColor(), ComboConfig.getGoodColor(), quality);

        // Overshoot: HUD briefly scales up for 4 ticks after a hit, then settles to 1.0
        long sinceHit = ComboManager.ticksSinceHitAnim();
        float flashScale = 1.0f;
        if (sinceHit < 4L) {
            // 0 ticks after a hit gives 1.2, 3 ticks gives 1.05, and 4 or more gives 1.0.
            flashScale = 1.0f + (4L - sinceHit) * 0.05f;
        }
        float totalScale = ComboConfig.getScale() * flashScale;

        context.method_51448().pushMatrix();
        // Translating before scaling makes the scale grow outward from the anchor, so the offsets
        // below are unscaled units around it.
        context.method_51448().translate(anchorX, anchorY);
        context.method_51448().scale(totalScale, totalScale);

        // Combo number
        String comboText = "Combo x" + combo;
        int textWidth = client.field_1772.method_1727(comboText);
        // Centered on the anchor by starting at minus half the text width, drawn with a shadow.
        context.method_51439(client.field_1772, class_2561.method_43470(comboText),
                -textWidth / 2, 0, qualityColor, true);

        // All-time best - always shown when positive, color scales by value
        int maxCombo = ComboManager.getMaxCombo();
        int bestLineY = 10;
        if (maxCombo > 0) {
            String bestText = "Best: " + maxCombo;
            int bestColor = colorForBestCombo(maxCombo);
            int bestWidth = client.field_1772.method_1727(bestText);
            context.method_51439(client.field_1772, class_2561.method_43470(bestText),
                    -bestWidth / 2, bestLineY, bestColor, true);
        }

        // Bar graph below the text
        int barX = -26;
        // With barX at -26 and a width of 53 the bar spans -26 to 27, centered on the anchor.
        int barY = bestLineY + 12;

        // Background (dark)
        context.method_25294(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0x88000000);

        // Quality fill
        int filled = (int)(BAR_WIDTH * quality);
        // Quality 0.5 fills 26 of 53 px; the cast truncates.
        if (filled > 0) {
            context.method_25294(barX, barY, barX + filled, barY + BAR_HEIGHT, qualityColor);
        }

        // Timeout bar: small strip on top showing combo time remaining
        long remaining = ComboManager.getComboTimeoutTicks() - ComboManager.ticksSinceLastHit();
        // Clamped to 0..1, so an overdue combo gives an empty strip; a timeout of 40 ticks with 10
        // elapsed gives 0.75, which draws 39 px.
        float timeoutFrac = Math.max(0.0f, Math.min(1.0f, (float) remaining / ComboManager.getComboTimeoutTicks()));
        int timeoutWidth = (int)(BAR_WIDTH * timeoutFrac);
        // A 1 px strip 4 px above the bar, drawn without a background.
        context.method_25294(barX, barY - 4, barX + timeoutWidth, barY - 3, 0xAAFFFFFF);

        // Must pair with the push above, or the scale would affect later drawing.
        context.method_51448().popMatrix();
    }

    private static int colorForBestCombo(int combo) {
        // Combos of 1 or below are brown and 35 or more are black; 12 falls between 10 and 15,
        // giving t = 0.4 from green toward lime.
        if (combo <= BEST_THRESHOLDS[0]) return BEST_COLORS[0];
        int last = BEST_THRESHOLDS.length - 1;
        if (combo >= BEST_THRESHOLDS[last]) return BEST_COLORS[last];
        for (int i = 0; i < last; i++) {
            int low  = BEST_THRESHOLDS[i];
            int high = BEST_THRESHOLDS[i + 1];
            // Both ends are inclusive, so a shared threshold matches the lower segment first,
            // where t = 1 yields the next color anyway.
            if (combo >= low && combo <= high) {
                float t = (float)(combo - low) / (high - low);
                return lerpColor(BEST_COLORS[i], BEST_COLORS[i + 1], t);
            }
        }
        return BEST_COLORS[last];
    }

    private static int lerpColor(int colorA, int colorB, float t) {
        // Clamping keeps every channel within 0..255.
        t = Math.max(0f, Math.min(1f, t));

        int aA = (colorA >> 24) & 0xFF, rA = (colorA >> 16) & 0xFF, gA = (colorA >>  8) & 0xFF, bA = colorA & 0xFF;
        int aB = (colorB >> 24) & 0xFF, rB = (colorB >> 16) & 0xFF, gB = (colorB >>  8) & 0xFF, bB = colorB & 0xFF;

        // Each channel is interpolated separately and truncated toward zero.
        int a = (int)(aA + (aB - aA) * t);
        int r = (int)(rA + (rB - rA) * t);
        int g = (int)(gA + (gB - gA) * t);
        int b = (int)(bA + (bB - bA) * t);

        // Shifting an alpha of 0xFF into the top byte gives a negative int, which is the usual
        // packed ARGB form.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
