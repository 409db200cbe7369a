package com.example.combomod;

/**
 * The live combo: counts the hits, keeps their mean attack strength as the combo's quality, and
 * ends the combo once COMBO_TIMEOUT_TICKS pass without a hit, recording its count in the history.
 */
public final class ComboManager {
    private ComboManager() {}

    private static final int COMBO_TIMEOUT_TICKS = 40;

    // Client ticks since the start; the last hit is kept as the tick it landed on.
    private static long tick = 0L;
    private static long lastHitTick = 0L;

    private static int comboCount = 0;
    private static float strengthSum = 0f;

    /** Advances one client tick and ends a combo whose timeout has run out. */
    public static void tick() {
        tick++;
        if (comboCount > 0 && ticksSinceLastHit() >= COMBO_TIMEOUT_TICKS) {
            ComboHistoryManager.recordCombo(comboCount);
            comboCount = 0;
            strengthSum = 0f;
        }
    }

    /** A hit on an entity; attackStrength runs from 0 right after a swing to 1 fully charged. */
    public static void onHit(float attackStrength) {
        comboCount++;
        strengthSum += attackStrength;
        lastHitTick = tick;
    }

    public static int getComboCount() { return comboCount; }

    /** The mean attack strength of the current combo's hits, 0 with no combo. */
    public static float getQuality() {
        return comboCount > 0 ? strengthSum / comboCount : 0f;
    }

    /** The highest combo of the all-time history and the current one. */
    public static int getMaxCombo() {
        int max = comboCount;
        for (int count : ComboHistoryManager.getAllTimeHistory()) max = Math.max(max, count);
        return max;
    }

    public static int getComboTimeoutTicks() { return COMBO_TIMEOUT_TICKS; }

    public static long ticksSinceLastHit() { return tick - lastHitTick; }

    /** The hit flash on the HUD runs from the last hit as well. */
    public static long ticksSinceHitAnim() { return ticksSinceLastHit(); }
}
