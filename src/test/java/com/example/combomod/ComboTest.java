/*
 * Seeds a history file that holds a bad number, then checks that it loads and that a combo's
 * count, quality, best and timeout work, down to the saved file.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ComboTest {
    @BeforeAll
    static void start() throws IOException {
        TestGame.start("combo-mod-history.txt", "allTime=4,x,6\nsession=3,5\n");
    }

    @Test
    void historyLoadsSkippingBadNumbers() {
        assertEquals(List.of(3, 5), ComboHistoryManager.getPreviousSessionHistory());
        // subList is used because the other test appends 7 to the all-time list.
        assertEquals(List.of(4, 6), ComboHistoryManager.getAllTimeHistory().subList(0, 2));
    }

    @Test
    void comboCountsHitsUntilTheTimeoutThenIsRecordedAndSaved() throws IOException {
        TestGame.play("attack 1", "tick 5", "attack 0.5");
        assertEquals(2, ComboManager.getComboCount());
        // The mean of 1 and 0.5 gives (1 + 0.5) / 2 = 0.75.
        assertEquals(0.75f, ComboManager.getQuality());
        // The history's best of 6 beats the combo of 2, until the combo passes it.
        assertEquals(6, ComboManager.getMaxCombo());
        TestGame.play("attack 1", "attack 1", "attack 1", "attack 1", "attack 1");
        // Seven hits in this combo beat the history's best of 6.
        assertEquals(7, ComboManager.getMaxCombo());

        // After 39 ticks the gap is 39, below 40, so the combo goes on, and the next tick reaches
        // 40 and records it.
        TestGame.play("tick 39");
        assertEquals(7, ComboManager.getComboCount());
        TestGame.play("tick 1");
        assertEquals(0, ComboManager.getComboCount());
        assertEquals(List.of(7), ComboHistoryManager.getSessionHistory());
        String saved = TestGame.configFile("combo-mod-history.txt");
        // The x is gone from the saved file because only the parsed 4 and 6 were kept.
        assertTrue(saved.contains("allTime=4,6,7") && saved.contains("session=7"), saved);
    }
}
