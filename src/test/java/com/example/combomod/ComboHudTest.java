package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ComboHudTest {
    // The backdrop the stand-in game paints behind the HUD.
    private static final int BACKDROP = 0xFF6F8FAF;

    @BeforeAll
    static void start() throws IOException {
        TestGame.start("combo-mod-config.txt", "hudOffsetX=40\nhudOffsetY=x\ngoodColor=3E8EE3\n");
    }

    @Test
    void settingsFileDropsOnlyTheBadNumberAndGivesSixDigitsFullAlpha() {
        assertEquals(40, ComboConfig.getOffsetX());
        assertEquals(ComboConfig.DEFAULT_OFFSET_Y, ComboConfig.getOffsetY());
        assertEquals(0xFF3E8EE3, ComboConfig.getGoodColor());
    }

    @Test
    void hudDrawsTheComboAtTheOffsetWithQualityBarAndFlash() throws IOException {
        var flash = TestGame.play("attack 1", "tick 5", "attack 0.5", "frame hud-flash.png");
        assertEquals(List.of("Combo x2", "Best: 2"), flash.getDrawnStrings());
        var steady = TestGame.play("tick 4", "frame hud.png").getImage();

        // The anchor is (320 + 40, 180 + 20); the 53 px bar spans x 334..386 at y 222..225, and
        // quality 0.75 fills 39 px of it in the colour three quarters from bad to good.
        assertEquals(0xFF677AB9, steady.getRGB(334, 223));
        assertEquals(0xFF677AB9, steady.getRGB(372, 223));
        assertNotEquals(0xFF677AB9, steady.getRGB(373, 223));
        assertEquals(BACKDROP, steady.getRGB(331, 223));
        // Right after the hit the HUD is scaled by 1.2 around the anchor, so the bar reaches further left.
        assertNotEquals(BACKDROP, flash.getImage().getRGB(331, 229));
        // 36 of 40 ticks remain: the timeout strip 4 px above the bar is 47 px long.
        assertNotEquals(BACKDROP, steady.getRGB(380, 218));
        assertEquals(BACKDROP, steady.getRGB(381, 218));
    }
}
