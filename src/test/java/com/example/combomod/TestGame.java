package com.example.combomod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;

/** Starts the stand-in game as its Main does and plays input lines into it. */
final class TestGame {
    private TestGame() {}

    /** Starts on a config folder that holds only the given files, as name and content pairs. */
    static void start(String... files) throws IOException {
        Path config = FabricLoader.getInstance().getConfigDir();
        Files.createDirectories(config);
        try (Stream<Path> old = Files.list(config)) {
            for (Path file : old.toList()) Files.delete(file);
        }
        for (int i = 0; i < files.length; i += 2) Files.writeString(config.resolve(files[i]), files[i + 1]);
        Main.start();
    }

    /** Plays the lines; returns the last frame drawn. */
    static class_332 play(String... lines) throws IOException {
        class_332 frame = null;
        for (String line : lines) {
            class_332 drawn = Main.play(line);
            if (drawn != null) frame = drawn;
        }
        return frame;
    }

    static String configFile(String name) throws IOException {
        return Files.readString(FabricLoader.getInstance().getConfigDir().resolve(name));
    }
}
