// Stand-in for Fabric Loader's FabricLoader: the config folder, and the entrypoints that every
// fabric.mod.json on the class path names.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return StandInLoader.INSTANCE;
    }

    /** The folder for mods' settings: config/ under the working directory. */
    Path getConfigDir();

    /** A new instance of each class named under the key in every mod's "entrypoints". */
    <T> List<T> getEntrypoints(String key, Class<T> type);
}

final class StandInLoader implements FabricLoader {
    static final StandInLoader INSTANCE = new StandInLoader();

    @Override
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    @Override
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        List<T> entrypoints = new ArrayList<>();
        try {
            Enumeration<URL> mods = classLoader.getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject all = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (all == null || !all.has(key)) continue;
                    for (JsonElement entry : all.getAsJsonArray(key)) {
                        // An entry is a class name, or an object whose "value" is one.
                        String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString()
                                : entry.getAsString();
                        entrypoints.add(type.cast(Class.forName(name, true, classLoader)
                                .getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the " + key + " entrypoints", e);
        }
        return entrypoints;
    }
}
