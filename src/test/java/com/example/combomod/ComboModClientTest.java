/*
 * Checks ComboModClient's wiring: the H key toggles the History screen, an attack from a
 * non-client world passes without counting, and the defaults hold when no config file exists.
 * start() passes no files, so the config folder is emptied.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ComboModClientTest {
    @BeforeAll
    static void start() throws IOException {
        TestGame.start();
    }

    @Test
    void historyKeyOpensAndClosesTheHistoryScreen() throws IOException {
        var frame = TestGame.play("key 72", "tick 1", "frame start.png");
        assertInstanceOf(ComboHistoryScreen.class, class_310.method_1551().field_1755);
        assertTrue(frame.getDrawnStrings().containsAll(List.of("Combo History", "Session", "All Time", "Settings")));

        // With a screen open, class_304.press adds no press to the binding, so this second key
        // reaches the screen, which closes.
        TestGame.play("key 72");
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void attackOutsideTheClientWorldPassesUncounted() {
        // class_1937(false) is a non-client world, so the listener skips onHit whatever the
        // player's strength is, and it still returns PASS.
        var result = AttackEntityCallback.EVENT.invoker().interact(new class_1657(1f), new class_1937(false),
                class_1268.field_5808, new class_1297(), null);
        assertEquals(class_1269.field_5811, result);
        // No test in this class attacks, so any count here would have to come from this call.
        assertEquals(0, ComboManager.getComboCount());
    }

    @Test
    void noSettingsFileKeepsTheDefaults() {
        assertEquals(ComboConfig.DEFAULT_OFFSET_Y, ComboConfig.getOffsetY());
        assertEquals(ComboConfig.DEFAULT_GOOD_COLOR, ComboConfig.getGoodColor());
    }
}
