package com.example.combomod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The finished combos' counts: this session's, the previous session's and all-time. The file lies
 * in the Fabric config folder, combo-mod-history.txt, as key=value lines like ComboConfig's:
 * allTime=3,5,12 and session=3,5.
 */
public final class ComboHistoryManager {
    private ComboHistoryManager() {}

    private static final Logger LOGGER = LogManager.getLogger("combo-mod");
    private static final String FILE_NAME = "combo-mod-history.txt";

    private static final List<Integer> sessionHistory = new ArrayList<>();
    private static final List<Integer> previousSessionHistory = new ArrayList<>();
    private static final List<Integer> allTimeHistory = new ArrayList<>();

    private static boolean loaded = false;

    public static void load() {
        // Runs at most once, like ComboConfig.load.
        if (loaded) return;
        loaded = true;

        Path path = getFilePath();
        // With no file, all three lists stay empty.
        if (!Files.exists(path)) return;

        try {
            for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                // The saved session becomes the previous one; this session starts empty.
                switch (key) {
                    case "allTime" -> readCounts(value, allTimeHistory);
                    case "session" -> readCounts(value, previousSessionHistory);
                }
            }
        } catch (IOException e) {
            LOGGER.warn("Combo Mod: could not read the combo history", e);
        }
    }

    private static void readCounts(String value, List<Integer> into) {
        for (String part : value.split(",")) {
            try {
                into.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // A bad number is skipped; the rest of the list still loads.
            }
        }
    }

    public static void save() {
        Path path = getFilePath();
        try {
            // The config folder may not exist yet on a first save.
            if (path.getParent() != null) Files.createDirectories(path.getParent());
            List<String> lines = List.of("allTime=" + join(allTimeHistory), "session=" + join(sessionHistory));
            Files.write(path, lines, StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            LOGGER.warn("Combo Mod: could not save the combo history", e);
        }
    }

    private static String join(List<Integer> counts) {
        return counts.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    private static Path getFilePath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    /** A finished combo goes into this session's and the all-time history, saved at once. */
    public static void recordCombo(int count) {
        sessionHistory.add(count);
        allTimeHistory.add(count);
        save();
    }

    public static void removeSessionEntryAt(int index) {
        sessionHistory.remove(index);
        save();
    }

    public static void removeAllTimeEntryAt(int index) {
        allTimeHistory.remove(index);
        save();
    }

    public static List<Integer> getSessionHistory() { return sessionHistory; }
    public static List<Integer> getPreviousSessionHistory() { return previousSessionHistory; }
    public static List<Integer> getAllTimeHistory() { return allTimeHistory; }
}
