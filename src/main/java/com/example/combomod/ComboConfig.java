/*
 * Keeps the combo HUD settings in static fields shared across the mod and mirrors them to a
 * key=value text file in the Fabric config directory. load reads the file once and overwrites only
 * the keys it recognises. Setters and reset methods change memory only, and nothing reaches disk
 * until save rewrites the whole file.
 */
package com.example.combomod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Хранение настроек худа комбо. Файл лежит в папке конфигов Fabric: combo-mod-config.txt.
 * Формат простой: key=value построчно, читается и пишется руками без зависимостей.
 */
public final class ComboConfig {
    private ComboConfig() {}

    private static final Logger LOGGER = LogManager.getLogger("combo-mod");
    private static final String FILE_NAME = "combo-mod-config.txt";

    public static final int DEFAULT_OFFSET_X = 0;
    public static final int DEFAULT_OFFSET_Y = 20;
    public static final float DEFAULT_SCALE = 1.0f;
    public static final int DEFAULT_GOOD_COLOR = 0xFF39D353;
    public static final int DEFAULT_BAD_COLOR = 0xFFE33E3E;

    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 2.0f;
    public static final int MIN_OFFSET_X = -150;
    public static final int MAX_OFFSET_X = 150;
    public static final int MIN_OFFSET_Y = -150;
    public static final int MAX_OFFSET_Y = 200;

    private static int offsetX = DEFAULT_OFFSET_X;
    private static int offsetY = DEFAULT_OFFSET_Y;
    private static float scale = DEFAULT_SCALE;
    private static int goodColor = DEFAULT_GOOD_COLOR;
    private static int badColor = DEFAULT_BAD_COLOR;

    /**
     * Set before the file is touched, so load does its work at most once, even when the file is
     * missing or unreadable.
     */
    private static boolean loaded = false;

    public static void load() {
        if (loaded) return;
        loaded = true;

        Path path = getFilePath();
        if (!Files.exists(path)) return;

        try {
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
            for (String line : lines) {
                // Splits at the first '=', so a value may itself contain '='. Lines without one
                // are skipped, unknown keys fall through the switch, and a repeated key keeps its
                // last value.
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                try {
                    switch (key) {
                        case "hudOffsetX" -> offsetX = Integer.parseInt(value);
                        case "hudOffsetY" -> offsetY = Integer.parseInt(value);
                        case "hudScale" -> scale = Float.parseFloat(value);
                        // Parsing as long lets an eight-digit value like FF39D353 fit before the
                        // cast. The OR then forces full alpha, so 39D353 from the file becomes
                        // 0xFF39D353.
                        case "goodColor" -> goodColor = (int) Long.parseLong(value, 16) | 0xFF000000;
                        case "badColor" -> badColor = (int) Long.parseLong(value, 16) | 0xFF000000;
                    }
                } catch (NumberFormatException ignored) {
                    // битая строка — пропускаем, дальше продолжаем читать
                }
            }
        } catch (IOException e) {
            // readAllLines fails before any line is applied, so a read error leaves every field at
            // its default.
            LOGGER.warn("Combo Mod: не удалось прочитать конфиг", e);
        }
    }

    public static void save() {
        Path path = getFilePath();
        try {
            if (path.getParent() != null) Files.createDirectories(path.getParent());
            List<String> lines = new ArrayList<>();
            lines.add("hudOffsetX=" + offsetX);
            lines.add("hudOffsetY=" + offsetY);
            lines.add("hudScale=" + scale);
            // The mask drops alpha and %06X pads to six uppercase digits, e.g. 0xFF39D353 is
            // written as 39D353. load restores the FF alpha, so a different alpha does not survive
            // a round trip.
            lines.add("goodColor=" + String.format("%06X", goodColor & 0x00FFFFFF));
            lines.add("badColor=" + String.format("%06X", badColor & 0x00FFFFFF));
            // TRUNCATE_EXISTING replaces the old contents, so only these five keys remain
            // afterwards; errors are logged, not thrown.
            Files.write(path, lines, StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            LOGGER.warn("Combo Mod: не удалось сохранить конфиг", e);
        }
    }

    private static Path getFilePath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public static int getOffsetX() { return offsetX; }
    /**
     * Setters store values unchecked; the MIN/MAX ranges are applied only by the screen's sliders.
     */
    public static void setOffsetX(int v) { offsetX = v; }
    public static int getOffsetY() { return offsetY; }
    public static void setOffsetY(int v) { offsetY = v; }
    public static float getScale() { return scale; }
    public static void setScale(float v) { scale = v; }
    public static int getGoodColor() { return goodColor; }
    public static void setGoodColor(int v) { goodColor = v; }
    public static int getBadColor() { return badColor; }
    public static void setBadColor(int v) { badColor = v; }

    /**
     * The reset methods, like the setters, do not save.
     */
    public static void resetPosition() {
        offsetX = DEFAULT_OFFSET_X;
        offsetY = DEFAULT_OFFSET_Y;
    }

    public static void resetSize() {
        scale = DEFAULT_SCALE;
    }

    public static void resetColors() {
        goodColor = DEFAULT_GOOD_COLOR;
        badColor = DEFAULT_BAD_COLOR;
    }
}
