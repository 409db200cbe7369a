/*
 * Drives the settings screen through TestGame input lines: each test starts from an open History
 * screen, clicks Settings, and checks the drawn labels, the ComboConfig values and the text that
 * Done or Escape writes to combo-mod-config.txt. The game starts once for the class, so both tests
 * share the config state. Each test ends back on the History screen, which lets either test run
 * first and still open Settings with its first click.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ComboConfigScreenTest {
    // The widgets' column runs from x 220 to 420; a click at x 224 is a slider's low end, 416 its high end.
    private static final String SETTINGS = "click 600 16", POSITION_X_LOW = "click 224 50", POSITION_Y_HIGH = "click 416 74",
            SIZE_MIDDLE = "click 320 98", RESET_POSITION = "click 250 120", RESET_SIZE = "click 350 120",
            GOOD_COLOR = "click 300 150", BAD_COLOR = "click 300 174", RESET_COLORS = "click 300 198", DONE = "click 300 235";

    @BeforeAll
    static void start() throws IOException {
        TestGame.start();
        // Key 72 is GLFW H, the key ComboModClient binds, and the tick lets the end-of-tick
        // handler read the press and open the History screen.
        TestGame.play("key 72", "tick 1");
    }

    @Test
    void slidersAndResetsChangeTheSettingsThatDoneSaves() throws IOException {
        TestGame.play(SETTINGS);
        // field_1755 holds the open screen, and it is null when none is open.
        assertInstanceOf(ComboConfigScreen.class, class_310.method_1551().field_1755);
        // The frame line draws a frame, and play returns the last frame drawn, so getDrawnStrings
        // gives this frame's labels.
        var shown = TestGame.play(POSITION_X_LOW, POSITION_Y_HIGH, SIZE_MIDDLE, "frame settings.png").getDrawnStrings();
        // The assert message prints every drawn string, so a missing label can be seen beside the
        // labels that were shown.
        assertTrue(shown.containsAll(List.of("Position X: -150", "Position Y: 200", "Size: 125%")), shown.toString());

        shown = TestGame.play(RESET_POSITION, RESET_SIZE, "frame settings.png").getDrawnStrings();
        assertTrue(shown.containsAll(List.of("Position X: 0", "Position Y: 20", "Size: 100%")), shown.toString());

        // Clicking X's low end after the resets means the saved file must mix -150 with the reset
        // Y and size.
        TestGame.play(POSITION_X_LOW, DONE);
        assertInstanceOf(ComboHistoryScreen.class, class_310.method_1551().field_1755);
        // startsWith ties the test to the key order hudOffsetX, hudOffsetY, hudScale at the file's
        // head.
        assertTrue(TestGame.configFile("combo-mod-config.txt").startsWith("hudOffsetX=-150\nhudOffsetY=20\nhudScale=1.0\n"));

        // Escape saves and returns to History as Done does.
        TestGame.play(SETTINGS, RESET_POSITION, "key 256");
        assertInstanceOf(ComboHistoryScreen.class, class_310.method_1551().field_1755);
        // Reset position put X back to 0 before Escape, so the file proves Escape saved.
        assertTrue(TestGame.configFile("combo-mod-config.txt").startsWith("hudOffsetX=0\n"));
    }

    @Test
    void colorButtonsCycleThePaletteAndWrap() throws IOException {
        TestGame.play(SETTINGS, GOOD_COLOR);
        assertTrue(TestGame.play("frame colors.png").getDrawnStrings().contains("Good color: Blue"));
        // Eight clicks in all bring the default back, which holds only while the palette's cycle
        // length divides eight.
        for (int i = 0; i < 7; i++) TestGame.play(GOOD_COLOR);
        assertEquals(ComboConfig.DEFAULT_GOOD_COLOR, ComboConfig.getGoodColor());

        // A colour outside the palette, as edited by hand, moves on to the palette's first.
        ComboConfig.setBadColor(0xFF123456);
        TestGame.play(BAD_COLOR);
        // The palette's first colour is the default good colour too, since 39D353 is what a full
        // cycle saves as goodColor.
        assertEquals(0xFF39D353, ComboConfig.getBadColor());
        TestGame.play(RESET_COLORS, DONE);
        assertEquals(ComboConfig.DEFAULT_BAD_COLOR, ComboConfig.getBadColor());
        // Colours are saved as six hex digits without the alpha byte.
        assertTrue(TestGame.configFile("combo-mod-config.txt").endsWith("goodColor=39D353\nbadColor=E33E3E\n"));
    }
}
