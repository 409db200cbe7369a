/*
 * Seeds 150 all-time counts and a previous session of 3,5, opens History, and checks the two
 * graphs through their drawn strings, pixels, mouse wheel and right-click deletion at fixed screen
 * points. The game starts once, so the histories are shared: the delete test shrinks both lists
 * and writes the file. Because of that, each test reads the sizes and the window start it needs
 * when it begins, rather than assuming the seeded values.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.class_310;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ComboHistoryScreenTest {
    private static final String ARMED = "Right-click again to delete";
    // Left edge of both plots: the graphs start at x 110, after a column as wide as "10" plus 6 px.
    private static int plotX;

    @BeforeAll
    static void start() throws IOException {
        // i % 9 + 1 gives 1,2,…,9,1,…, which is 150 points, too many for one view, so the all-time
        // graph shows a window with a "start-end / size" label.
        String allTime = IntStream.range(0, 150).mapToObj(i -> String.valueOf(i % 9 + 1)).collect(Collectors.joining(","));
        TestGame.start("combo-mod-history.txt", "allTime=" + allTime + "\nsession=3,5\n");
        TestGame.play("key 72", "tick 1");
        // method_1727 measures "10" in the client's font field_1772, so plotX follows the font's
        // width and is not a fixed number.
        plotX = 110 + class_310.method_1551().field_1772.method_1727("10") + 6;
    }

    @Test
    void graphsDrawGhostLineEmptyNoticeAndTooltip() throws IOException {
        // The frame line's last two numbers place the mouse, here over the first shown all-time
        // point.
        class_332 frame = TestGame.play("frame history.png " + (plotX + 5) + " 215");
        // Only the current session is empty at this point, so the notice must appear exactly once.
        assertEquals(1, frame.getDrawnStrings().stream().filter("No data yet"::equals).count());
        assertTrue(frame.getDrawnStrings().contains("Combo: " + ComboHistoryManager.getAllTimeHistory().get(windowStart(frame))));
        // The previous session's first point, 3, lies on the level-3 gridline (y 102) at the inner left edge.
        assertNotEquals(frame.getImage().getRGB(plotX + 2, 102), frame.getImage().getRGB(plotX + 4, 102));
    }

    @Test
    void wheelOverAllTimeMovesTheWindowByFive() throws IOException {
        int start = windowStart(TestGame.play("frame scroll.png"));
        // Wheel up (1) over the all-time graph at y 215 moves the window five earlier, so with a
        // start s it goes to s-5, while wheel down over the session graph at y 85 leaves it at
        // s-5.
        assertEquals(start - 5, windowStart(TestGame.play("scroll 320 215 1", "frame scroll.png")));
        assertEquals(start - 5, windowStart(TestGame.play("scroll 320 85 -1", "frame scroll.png")));
        assertEquals(start, windowStart(TestGame.play("scroll 320 215 -1", "frame scroll.png")));
    }

    @Test
    void secondRightClickOnTheSamePointDeletesItFromThatGraph() throws IOException {
        // One hit and then 40 ticks reach COMBO_TIMEOUT_TICKS, so a combo of 1 is recorded and the
        // session gets its only point.
        TestGame.play("attack 1", "tick 40", "frame delete.png");
        int allTimeSize = ComboHistoryManager.getAllTimeHistory().size();
        // The trailing 1 makes it a right-click, and the first right-click only arms the point.
        assertTrue(TestGame.play("click 320 85 1", "frame delete.png").getDrawnStrings().contains(ARMED));
        TestGame.play("click 320 85 1", "frame delete.png");
        assertEquals(List.of(), ComboHistoryManager.getSessionHistory());
        // Deleting from the session graph leaves the all-time copy of the same combo in place.
        assertEquals(allTimeSize, ComboHistoryManager.getAllTimeHistory().size());

        // Another point re-arms on itself, so the first point needs two clicks again.
        String first = "click " + (plotX + 5) + " 215 1";
        TestGame.play(first, "click 500 215 1", first);
        assertEquals(allTimeSize, ComboHistoryManager.getAllTimeHistory().size());
        TestGame.play(first);
        assertEquals(allTimeSize - 1, ComboHistoryManager.getAllTimeHistory().size());
        String saved = TestGame.configFile("combo-mod-history.txt");
        // An empty list joins to nothing, so the session line is saved as "session=" and nothing
        // else.
        assertTrue(saved.contains("session=\n"), saved);
        // The first line is allTime=…; its "allTime=" prefix sits on the first element, so the
        // split count equals the number of entries.
        assertEquals(allTimeSize - 1, saved.lines().findFirst().orElseThrow().split(",").length);
    }

    @Test
    void armedPointExpiresAfterThreeSeconds() throws Exception {
        int allTimeSize = ComboHistoryManager.getAllTimeHistory().size();
        TestGame.play("frame expire.png", "click 500 215 1");
        // No ticks are played during the wait, so the arm expires by the wall clock.
        Thread.sleep(3100);
        assertFalse(TestGame.play("frame expire.png").getDrawnStrings().contains(ARMED));
        TestGame.play("click 500 215 1");
        assertEquals(allTimeSize, ComboHistoryManager.getAllTimeHistory().size());
    }

    /** The first shown index of the all-time window, read from its "start-end / size" label. */
    private static int windowStart(class_332 frame) {
        String label = frame.getDrawnStrings().stream().filter(s -> s.matches("\\d+-\\d+ / \\d+")).findFirst().orElseThrow();
        // For a label "141-150 / 150", "141" minus 1 gives index 140.
        return Integer.parseInt(label.substring(0, label.indexOf('-'))) - 1;
    }
}
