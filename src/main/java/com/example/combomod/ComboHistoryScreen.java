/*
 * Draws two line graphs of recorded combo counts, the session above and all-time below, and lets
 * the player delete a point by right-clicking it twice. Each frame the render method calls
 * drawGraph once per graph. drawGraph scales the Y axis, lays the points across the plot, and
 * writes their screen positions and data indices into that graph's ClickableGraph. The right-click
 * handler reads the same ClickableGraph to turn a click back into a data index, so deletion always
 * works against the layout of the last rendered frame. Scrolling only changes allTimeScrollOffset,
 * and the next render clamps it against the live data size.
 */
package com.example.combomod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Graph screen for combo history.
 * Two graphs:
 *   - Top: Session Data (the previous session is drawn behind it as a faint ghost line)
 *   - Bottom: All Time History (scrollable when it holds more points than fit)
 *
 * The Y axis uses the observed peak (auto-scales). The all-time graph draws the global best
 * star only when that point is among the visible points.
 * Right-clicking a point twice deletes it.
 */
public class ComboHistoryScreen extends class_437 {
    // Y-axis: default 10, grows when higher combos are logged (applies to all graphs)
    private static final int DEFAULT_AXIS_MAX = 10;

    // Colors
    private static final int STAR_COLOR            = 0xFFFFD700;
    private static final int ALL_TIME_BEST_STAR_COLOR = 0xFFB026FF;
    /**
     * Alpha 0x77 keeps the ghost line faint behind the current session's line.
     */
    private static final int PREVIOUS_SESSION_COLOR = 0x77AAAAAA; // previous-session ghost line
    // Minimum horizontal pixels per displayed point
    private static final int POINT_SPACING_PX = 3;
    /**
     * Points moved per wheel notch over the all-time graph, however large the wheel amount is.
     */
    private static final int SCROLL_STEP = 5;

    // All-time graph scrolling
    private int allTimeScrollOffset = 0;
    /**
     * Set on the first windowed render, so the window opens on the newest points; it stays set for
     * this screen instance, so later frames keep the player's scroll position.
     */
    private boolean allTimeScrollInitialized = false;  // auto-scroll to most recent on first open

    // Cached all-time graph geometry for scroll-wheel detection
    private int allTimeGraphX, allTimeGraphY, allTimeGraphWidth, allTimeGraphHeight;

    // Per-graph hit targets (updated each frame), used by right-click deletion.
    private final ClickableGraph sessionHitTarget = new ClickableGraph();
    private final ClickableGraph allTimeHitTarget = new ClickableGraph();

    // Two-click delete confirmation: (graph, absoluteIndex) - armed on first right-click, expires
    // after CONFIRM_WINDOW_MS; the second right-click on the same point within the window performs
    // the delete.
    private static final long CONFIRM_WINDOW_MS = 3000L;
    /**
     * Compared by identity, so an armed index in one graph never confirms a click on the same
     * index in the other graph.
     */
    private ClickableGraph pendingDeleteGraph = null;
    private int pendingDeleteIndex = -1;     // absolute data index (-1 = none pending)
    private long pendingDeleteExpireAt = 0L;

    // absoluteIndex semantics: >= 0 = data index, -1 = not clickable (point was downsampled).
    // Right-clicking reads this index and calls the storage manager's remove method.
    private static final class ClickableGraph {
        /**
         * Plot rectangle in screen pixels, used to reject clicks that land outside this graph.
         */
        int plotX, plotY, plotWidth, plotHeight;
        /**
         * px, py and absoluteIndex are parallel arrays with one entry per drawn point; an empty px
         * means nothing in this graph is clickable.
         */
        int[] px = new int[0];
        int[] py = new int[0];
        int[] absoluteIndex = new int[0];
    }

    public ComboHistoryScreen() {
        // The title passed here is drawn centered at the top by the render method.
        super(class_2561.method_43470("Combo History"));
    }

    @Override
    protected void method_25426() {
        // Adds a Settings button 60x16 px, placed 70 px from the right edge, that opens the config
        // screen with this screen as its parent.
        method_37063(class_4185.method_46430(class_2561.method_43470("Settings"), b -> {
            this.field_22787.method_1507(new ComboConfigScreen(this));
        }).method_46434(this.field_22789 - 70, 8, 60, 16).method_46431());
    }

    /**
     * Key-press handler: a key matching the history keybind closes the screen and is consumed, so
     * the key that opens the screen also shuts it; other keys, including Escape, get the default
     * handling.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The history keybind also closes the screen
        if (ComboModClient.openHistoryKey != null
                && ComboModClient.openHistoryKey.method_1417(keyCode, scanCode)) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    // Keyboard & scroll

    @Override
    public boolean method_25401(double mouseX, double mouseY,
                                double horizontalAmount, double verticalAmount) {
        // Uses the bounds cached by the last render; before the first frame they are all zero, so
        // only a pointer at the origin counts as over the graph.
        boolean overAllTime = mouseX >= allTimeGraphX
                && mouseX <= allTimeGraphX + allTimeGraphWidth
                && mouseY >= allTimeGraphY
                && mouseY <= allTimeGraphY + allTimeGraphHeight;

        if (overAllTime) {
            // Wheel up (positive) moves the window toward older points and wheel down toward newer
            // ones.
            if (verticalAmount > 0) {
                allTimeScrollOffset -= SCROLL_STEP;
            } else if (verticalAmount < 0) {
                allTimeScrollOffset += SCROLL_STEP;
            }
            // The event is consumed even when the graph is not windowed; drawGraph then ignores
            // the offset.
            if (allTimeScrollOffset < 0) allTimeScrollOffset = 0;
            // Upper bound is clamped during render (we need live data and width to cap)
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Button 1 is the right button. The session graph is tested first, and the two plots don't
        // overlap, so at most one of them can claim the click.
        if (button == 1) {
            // Right-click deletes the nearest drawn point. Indices point into the raw
            // (unwindowed) list, not the downsampled draw list.
            if (handleRightClick(sessionHitTarget, mouseX, mouseY, false)) return true;
            if (handleRightClick(allTimeHitTarget, mouseX, mouseY, true)) return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /** Returns true if the click armed or confirmed the deletion of a point in this graph. */
    private boolean handleRightClick(ClickableGraph g, double mouseX, double mouseY, boolean isAllTime) {
        // An empty px means the graph had no data on the last frame.
        if (g.px.length == 0) return false;
        if (mouseX < g.plotX || mouseX > g.plotX + g.plotWidth
                || mouseY < g.plotY || mouseY > g.plotY + g.plotHeight) return false;

        // Nearest drawn point. The draw list is already downsampled, so clicking "on a point" means
        // picking the closest one by horizontal distance.
        int nearest = -1, nearestDist = Integer.MAX_VALUE;
        // Only horizontal distance counts, so a click anywhere in a column selects that column's
        // point. Ties go to the earlier point because the test is strict: points at x 100 and 106
        // with a click at 103 are both 3 away, and index 0 wins.
        for (int i = 0; i < g.px.length; i++) {
            int dist = (int) Math.abs(g.px[i] - mouseX);
            if (dist < nearestDist) { nearestDist = dist; nearest = i; }
        }
        if (nearest < 0) return false;
        int absoluteIndex = g.absoluteIndex[nearest];
        // -1 marks a point from a downsampled list; the click is ignored here and passes on to the
        // other graph or to default handling.
        if (absoluteIndex < 0) return false;

        long now = System.currentTimeMillis();
        // Confirming needs the same graph, the same data index and a click no later than the
        // expiry time; clicking a different point re-arms on that point instead.
        boolean isConfirmClick = pendingDeleteGraph == g
                && pendingDeleteIndex == absoluteIndex
                && now <= pendingDeleteExpireAt;

        // After a delete the pending state is cleared, so a third click starts over. The hit
        // tables still hold the old layout until the next render rebuilds them.
        if (isConfirmClick) {
            // Perform delete
            if (isAllTime) {
                ComboHistoryManager.removeAllTimeEntryAt(absoluteIndex);
            } else {
                ComboHistoryManager.removeSessionEntryAt(absoluteIndex);
            }
            pendingDeleteGraph = null;
            pendingDeleteIndex = -1;
        } else {
            // Arming or re-arming always restarts the full CONFIRM_WINDOW_MS window.
            pendingDeleteGraph = g;
            pendingDeleteIndex = absoluteIndex;
            pendingDeleteExpireAt = now + CONFIRM_WINDOW_MS;
        }
        // Both arming and confirming consume the click.
        return true;
    }

    // Render

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Called first, so the graphs and text below are drawn over whatever the parent screen
        // draws.
        super.method_25394(context, mouseX, mouseY, delta);

        // Expire stale pending-delete confirmation.
        if (pendingDeleteGraph != null && System.currentTimeMillis() > pendingDeleteExpireAt) {
            // Clearing here removes the red ring on the next frame even if no further click comes.
            pendingDeleteGraph = null;
            pendingDeleteIndex  = -1;
        }

        int centerX = this.field_22789 / 2;

        context.method_27534(this.field_22793, this.field_22785, centerX, 12, 0xFFFFFFFF);

        // Graphs are at most 420 px wide, otherwise the screen width minus 60 px of margin; a 300
        // px wide screen gives 240.
        int graphWidth = Math.min(420, this.field_22789 - 60);
        int graphHeight = 90;
        int graphX = centerX - graphWidth / 2;

        // Session Data graph at top
        int sessionGraphY = 40;
        // The session graph gets the previous session as its ghost line, does not scroll and draws
        // no all-time star.
        drawGraph(context, "Session", ComboHistoryManager.getSessionHistory(),
                ComboHistoryManager.getPreviousSessionHistory(), graphX, sessionGraphY, graphWidth, graphHeight,
                0xFF39D353, mouseX, mouseY, false, false, sessionHitTarget);

        // All Time History graph below
        int allTimeGraphY = sessionGraphY + graphHeight + 40;

        // Cache geometry for scroll detection
        this.allTimeGraphX = graphX;
        // Cached before drawing so that scroll events between frames test against this frame's
        // position.
        this.allTimeGraphY = allTimeGraphY;
        this.allTimeGraphWidth = graphWidth;
        this.allTimeGraphHeight = graphHeight;

        // The all-time graph has no ghost line, scrolls and may draw the purple all-time best
        // star.
        drawGraph(context, "All Time", ComboHistoryManager.getAllTimeHistory(), null,
                graphX, allTimeGraphY, graphWidth, graphHeight, 0xFFE3A83E, mouseX, mouseY,
                true, true, allTimeHitTarget);

        // Hint below
        String hint1 = "ESC - close  |  Right-click a point to delete it";
        String hint2 = "Scroll wheel over All Time to browse";
        // Each hint is centered by subtracting half its pixel width from the screen center.
        int hint1Width = this.field_22793.method_1727(hint1);
        int hint2Width = this.field_22793.method_1727(hint2);
        context.method_27535(this.field_22793, class_2561.method_43470(hint1),
                centerX - hint1Width / 2, allTimeGraphY + graphHeight + 16, 0x88FFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43470(hint2),
                centerX - hint2Width / 2, allTimeGraphY + graphHeight + 27, 0x88FFFFFF);
    }

    /**
     * hitTarget is filled with plot bounds + per-point positions + absolute-index tables so
     * right-clicks can find and delete the clicked point.
     */
    private void drawGraph(class_332 context, String label, List<Integer> data, List<Integer> backgroundData,
                           int x, int y, int width, int height, int lineColor,
                           int mouseX, int mouseY, boolean scrollable,
                           boolean showAllTimeBestStar,
                           ClickableGraph hitTarget) {
        // The label sits 12 px above the plot, level with the position indicator drawn on the
        // right.
        context.method_27535(this.field_22793, class_2561.method_43470(label), x, y - 12, 0xFFFFFFFF);

        // Y-axis: at least DEFAULT_AXIS_MAX, grows to match the highest combo recorded
        int dataMax = 0;
        for (int v : data) if (v > dataMax) dataMax = v;
        // Background data counts toward the maximum so the ghost line stays inside the plot; a
        // session peak of 8 with a previous peak of 14 gives axisMax 14.
        if (backgroundData != null) for (int v : backgroundData) if (v > dataMax) dataMax = v;
        // The floor of 10 also keeps axisMax above zero, which valueToY divides by.
        int axisMax = Math.max(DEFAULT_AXIS_MAX, dataMax);

        // Reserve space on the left for Y-axis tick labels (e.g. "30", "10")
        String widestLabel = String.valueOf(axisMax);
        // Tick labels run from 1 to axisMax, so the width of axisMax's digits plus 6 px fits the
        // widest of them.
        int labelColumnWidth = this.field_22793.method_1727(widestLabel) + 6;

        int plotX = x + labelColumnWidth;
        // The label column is taken from the graph's width, so the plot's right edge stays fixed
        // whatever the digit count.
        int plotWidth = width - labelColumnWidth;
        int padding = 4;
        int plotInnerWidth = plotWidth - padding * 2;
        // Points are placed inside a 4 px inset on every side so markers and stars near the edges
        // stay inside the frame.
        int plotInnerHeight = height - padding * 2;

        // Background
        context.method_25294(plotX, y, plotX + plotWidth, y + height, 0x55000000);
        // A translucent outline is drawn over the dark fill.
        context.method_49601(plotX, y, plotWidth, height, 0x66FFFFFF);

        // Y-axis: grid lines + tick labels. Every level from 1 to axisMax is gridded; labels
        // only print when there is room since the previous label (the top level always prints).
        int lastLabelY = Integer.MIN_VALUE;
        // 9 is used as the font's line height in pixels here and in the label's vertical centering
        // below.
        int minLabelGap = 9 + 1; // font line height plus one pixel
        // One gridline per integer level; with axisMax 100 that draws 100 lines, about 0.8 px
        // apart in an 82 px inner height.
        for (int level = 1; level <= axisMax; level++) {
            int ly = valueToY(level, axisMax, y, padding, plotInnerHeight);

            // Always draw the gridline (spacing can be tight for large axisMax, that's fine)
            context.method_25294(plotX, ly, plotX + plotWidth, ly + 1, 0x22FFFFFF);

            // Draw the numeric tick without overlapping the previous one
            if (Math.abs(ly - lastLabelY) >= minLabelGap || level == axisMax) {
                // Example: inner height 82 and axisMax 40 put levels about 2 px apart, so labels
                // land on levels 1, 6, 11 and so on, and 40 prints regardless of the gap.
                String levelText = String.valueOf(level);
                int textWidth = this.field_22793.method_1727(levelText);
                // Right-aligned 4 px left of the plot edge and raised by half the line height to
                // center on the gridline.
                context.method_27535(this.field_22793, class_2561.method_43470(levelText),
                        x + labelColumnWidth - textWidth - 4, ly - 9 / 2,
                        0x99FFFFFF);
                lastLabelY = ly;
            }
        }

        // One point per 3 px, minimum 2; an inner width of 381 px gives 127 points. The minimum of
        // 2 keeps downsample's divisor count - 1 above zero.
        int maxDisplayPoints = Math.max(2, plotInnerWidth / POINT_SPACING_PX);

        // 1. Draw the background previous-session ghost line (It always stays same-size, no scrolling)
        if (backgroundData != null && !backgroundData.isEmpty()) {
            // The ghost line always spans the full width however long it is, so its x positions
            // show fractions of the previous session rather than matching entry numbers.
            int bgMax = Math.min(maxDisplayPoints, backgroundData.size());
            List<Integer> bgPoints = downsample(backgroundData, bgMax);
            int bgN = bgPoints.size();
            int prevBgX = 0, prevBgY = 0;
            for (int i = 0; i < bgN; i++) {
                int value = bgPoints.get(i);
                // Points spread evenly from the left inner edge to the right one, and a single
                // point is centered; an inner width of 300 with 4 points gives offsets 0, 100, 200
                // and 300. The long cast keeps the product from overflowing.
                int bx = plotX + padding + (bgN == 1
                        ? plotInnerWidth / 2
                        : (int) ((long) plotInnerWidth * i / (bgN - 1)));
                int by = valueToY(value, axisMax, y, padding, plotInnerHeight);
                // Segments join consecutive points, so the first point only sets the start
                // position.
                if (i > 0) drawLine(context, prevBgX, prevBgY, bx, by, PREVIOUS_SESSION_COLOR);
                prevBgX = bx;
                prevBgY = by;
            }
        }

        // 2. Determine which points to draw (scrolling for All Time, downsampled otherwise)
        if (data.isEmpty()) {
            String empty = "No data yet";
            int w = this.field_22793.method_1727(empty);
            context.method_27535(this.field_22793, class_2561.method_43470(empty),
                    plotX + plotWidth / 2 - w / 2, y + height / 2 - 4, 0x88FFFFFF);
            // Emptying px disables right-click for this graph; the other arrays keep stale
            // contents, but handleRightClick checks px length first.
            hitTarget.px = new int[0];
            return;
        }

        List<Integer> points;
        int windowStart = 0;
        // Only the all-time graph windows, and only when it holds more points than fit; every
        // other case goes through downsample.
        boolean windowedBranch = scrollable && data.size() > maxDisplayPoints;

        if (windowedBranch) {
            int windowSize = maxDisplayPoints;
            // 500 points with a 126-point window give maxOffset 374, so the newest window covers
            // indices 374 to 499.
            int maxOffset = data.size() - windowSize; // start index of the most recent window

            // Initialize scroll offset to most recent on first render
            if (!allTimeScrollInitialized) {
                // The first windowed frame jumps straight to the newest window.
                allTimeScrollOffset = maxOffset;
                allTimeScrollInitialized = true;
            }

            // Clamp scroll
            allTimeScrollOffset = Math.max(0, Math.min(allTimeScrollOffset, maxOffset));
            // The clamp also catches an offset left too high after points were deleted or scrolled
            // past the end.
            windowStart = allTimeScrollOffset;

            // subList is a view of data, read only during this frame.
            points = data.subList(windowStart, windowStart + windowSize);

            // Position indicator: "1-150 / 3200" style
            String posLabel = (windowStart + 1) + "-" + (windowStart + windowSize)
                    + " / " + data.size();
            // The label is 1-based and right-aligned to the graph's outer edge; windowStart 374
            // with a 126-point window shows "375-500 / 500".
            int posWidth = this.field_22793.method_1727(posLabel);
            context.method_27535(this.field_22793, class_2561.method_43470(posLabel),
                    x + width - posWidth, y - 12, 0x88FFFFFF);
        } else {
            // downsample returns data itself when everything fits, which is what makes
            // exactMapping true below.
            int maxPoints = Math.min(maxDisplayPoints, data.size());
            points = downsample(data, maxPoints);
        }

        int n = points.size();
        // Downsampled (non-scrolling) path only maps to absolute data indices if no point was
        // dropped; otherwise the right-click delete becomes ambiguous. We treat the windowed
        // path as always-accurate and the downsample path as accurate iff no collapse happened.
        boolean exactMapping = windowedBranch || (points.size() == data.size());

        int[] px = new int[n];
        int[] py = new int[n];
        int[] absoluteIndex = new int[n];
        // Starts at 0 and only moves on a strictly larger value, so the earliest maximum gets the
        // star.
        int bestIndex = 0;

        for (int i = 0; i < n; i++) {
            int value = points.get(i);
            px[i] = plotX + padding + (n == 1
                    ? plotInnerWidth / 2
                    : (int) ((long) plotInnerWidth * i / (n - 1)));
            py[i] = valueToY(value, axisMax, y, padding, plotInnerHeight);
            // Windowed points map to windowStart plus position (position 0 at offset 374 is index
            // 374); unsampled points map to their own position; sampled points get -1 and can't be
            // clicked.
            absoluteIndex[i] = windowedBranch ? (windowStart + i) : (exactMapping ? i : -1);
            if (value > points.get(bestIndex)) bestIndex = i;
        }

        // Rewritten every frame that has data, so clicks always test against the latest layout.
        hitTarget.plotX = plotX;
        hitTarget.plotY = y;
        hitTarget.plotWidth = plotWidth;
        hitTarget.plotHeight = height;
        hitTarget.px = px;
        hitTarget.py = py;
        hitTarget.absoluteIndex = absoluteIndex;

        // 3. Pending-delete confirmation ring (drawn before the line and stars so the star stays visible)
        if (pendingDeleteGraph == hitTarget) {
            // If the armed index is not among the visible points, for example after scrolling
            // away, no ring is drawn, but the arm stays until it expires.
            for (int i = 0; i < n; i++) {
                if (absoluteIndex[i] == pendingDeleteIndex) {
                    drawConfirmRing(context, px[i], py[i]);
                    // Brief text label above the ring so the destructive action isn't ambiguous
                    String warn = "Right-click again to delete";
                    int warnWidth = this.field_22793.method_1727(warn);
                    context.method_27535(this.field_22793, class_2561.method_43470(warn),
                            px[i] - warnWidth / 2, py[i] - 14, 0xFFFF5555);
                    // Only one point can match, since visible indices are distinct.
                    break;
                }
            }
        }

        // 4. Draw the data line and points
        for (int i = 1; i < n; i++) drawLine(context, px[i - 1], py[i - 1], px[i], py[i], lineColor);
        // Each point gets a 2x2 marker drawn over the line.
        for (int i = 0; i < n; i++) context.method_25294(px[i] - 1, py[i] - 1, px[i] + 1, py[i] + 1, lineColor);

        // 5. Draw the best star of the visible points
        drawStar(context, px[bestIndex], py[bestIndex], STAR_COLOR);

        // 6. Draw the all-time best star only when that point is among the visible points.
        Integer globalBestLocalIndex = null;
        // Only the all-time graph asks for this star. In the downsampled branch, comparing against
        // an int unboxes the Integer, so values are compared; the test passes whenever the visible
        // best equals the overall maximum.
        if (showAllTimeBestStar) {
            if (windowedBranch) {
                // Scroll-window: compare against data.indexOf(max) so we only show it when
                // the global-best point is inside the currently visible slice.
                int globalBestDataIndex = data.indexOf(dataMaxOf(data));
                // The window covers windowStart through windowStart + n - 1; indexOf picks the
                // first occurrence, so with tied maxima only the earliest one decides.
                if (globalBestDataIndex >= windowStart && globalBestDataIndex < windowStart + n) {
                    globalBestLocalIndex = globalBestDataIndex - windowStart;
                }
            } else {
                // Downsampled path: the all-time maximum is only present if the visible best IS it.
                if (points.get(bestIndex) == dataMaxOf(data)) {
                    globalBestLocalIndex = bestIndex;
                }
            }
        }
        if (globalBestLocalIndex != null) {
            // Drawn after the gold star, so when both mark the same point the purple one covers
            // it.
            drawStar(context, px[globalBestLocalIndex], py[globalBestLocalIndex], ALL_TIME_BEST_STAR_COLOR);
        }

        // 7. Hover - find nearest point
        boolean hovering = mouseX >= plotX && mouseX <= plotX + plotWidth
                && mouseY >= y && mouseY <= y + height;

        if (hovering) {
            // Same nearest-by-x rule as right-click, with ties again going to the earlier point.
            int nearest = 0, nearestDist = Integer.MAX_VALUE;
            for (int i = 0; i < n; i++) {
                int dist = Math.abs(px[i] - mouseX);
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearest = i;
                }
            }

            // A white 5x5 square under a 3x3 square of the line color rings the hovered point.
            context.method_25294(px[nearest] - 2, py[nearest] - 2, px[nearest] + 3, py[nearest] + 3, 0xFFFFFFFF);
            context.method_25294(px[nearest] - 1, py[nearest] - 1, px[nearest] + 2, py[nearest] + 2, lineColor);

            // The tooltip shows the displayed value, which on the downsampled path is the sampled
            // entry's value.
            context.method_51434(this.field_22793,
                    List.of(class_2561.method_43470("Combo: " + points.get(nearest))),
                    mouseX, mouseY);
        }
    }

    // Helpers

    private static int dataMaxOf(List<Integer> data) {
        // Returns 0 for an empty list, the same floor drawGraph uses for dataMax.
        int max = 0;
        for (int v : data) if (v > max) max = v;
        return max;
    }

    private static int valueToY(int value, int axisMax, int graphY, int padding, int plotInnerHeight) {
        // Value 0 maps to the bottom inner edge and axisMax to the top; with graphY 40, padding 4,
        // inner height 82, axisMax 10 and value 5 the result is 40 + 4 + 82 - 41 = 85.
        return graphY + padding + plotInnerHeight - (int) ((long) plotInnerHeight * value / axisMax);
    }

    /**
     * Takes an evenly-spaced sample of data down to target count.
     * Always includes the first and last points so the line spans the full graph.
     */
    private List<Integer> downsample(List<Integer> data, int count) {
        // Returns the same list, not a copy, when no sampling is needed.
        if (data.size() <= count) return data;
        List<Integer> result = new ArrayList<>(count);
        int size = data.size();
        for (int i = 0; i < count; i++) {
            // Size 10 sampled to 4 takes indices 0, 3, 6 and 9; the last step always lands on size
            // - 1. Callers only get here with count of at least 2, so count - 1 is never zero.
            int index = (int) ((long) i * (size - 1) / (count - 1));
            result.add(data.get(index));
        }
        return result;
    }

    /**
     * Integer line rasterizing in the Bresenham manner, covering both endpoints and filling one
     * 1x1 rectangle per pixel.
     */
    private static void drawLine(class_332 context, int x0, int y0, int x1, int y1, int color) {
        int dx = Math.abs(x1 - x0);
        int sx = x0 < x1 ? 1 : -1;
        int dy = -Math.abs(y1 - y0);
        int sy = y0 < y1 ? 1 : -1;
        int err = dx + dy;
        int x = x0, y = y0;

        while (true) {
            context.method_25294(x, y, x + 1, y + 1, color);
            if (x == x1 && y == y1) break;
            // The error term decides whether to step in x, in y or in both, so diagonal steps take
            // one iteration.
            int e2 = 2 * err;
            if (e2 >= dy) {
                err += dy;
                x += sx;
            }
            if (e2 <= dx) {
                err += dx;
                y += sy;
            }
        }
    }

    /**
     * Small 7x7 star (a cross with diagonal corner pixels) centered on (centerX, centerY).
     */
    private static void drawStar(class_332 context, int centerX, int centerY, int color) {
        // 17 pixels: a vertical and a horizontal arm of length 7 through the center, plus the four
        // diagonal neighbors.
        int[][] offsets = {
                {0,-3},{0,-2},{0,-1},{0,0},{0,1},{0,2},{0,3},
                {-3,0},{-2,0},{-1,0},{1,0},{2,0},{3,0},
                {-1,-1},{1,-1},{-1,1},{1,1}
        };
        for (int[] o : offsets) {
            int px = centerX + o[0];
            int py = centerY + o[1];
            context.method_25294(px, py, px + 1, py + 1, color);
        }
    }

    /** Two-click delete confirmation ring - small red 9x9 border around the clicked point. */
    private static void drawConfirmRing(class_332 context, int cx, int cy) {
        // Fill rectangles exclude their right and bottom edges, so cx + 5 ends the ring at cx + 4,
        // making it 9 px wide around the point.
        int color = 0xFFFF4040;
        context.method_25294(cx - 4, cy - 4, cx + 5, cy - 3, color); // top
        context.method_25294(cx - 4, cy + 4, cx + 5, cy + 5, color); // bottom
        context.method_25294(cx - 4, cy - 4, cx - 3, cy + 5, color); // left
        context.method_25294(cx + 4, cy - 4, cx + 5, cy + 5, color); // right
    }
}
