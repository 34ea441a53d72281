// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path and in the folders of fabric.addMods.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
    private static FabricLoader instance;

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private FabricLoader() throws Exception {
        final List<Path> roots = new ArrayList<>();
        for (var url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) roots.add(Path.of(url.toURI()).getParent());
        for (String folder : System.getProperty("fabric.addMods", "").split(File.pathSeparator)) {
            if (!folder.isEmpty()) roots.add(Path.of(folder));
        }
        for (Path root : roots) {
            final JsonObject json = JsonParser.parseString(Files.readString(root.resolve("fabric.mod.json"))).getAsJsonObject();
            mods.put(json.get("id").getAsString(), new ModContainer(root, json, Version.parse(json.get("version").getAsString())));
        }
    }

    public static synchronized FabricLoader getInstance() {
        try {
            return instance == null ? instance = new FabricLoader() : instance;
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read the mods", e);
        }
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public List<String> getMixinConfigs() {
        return mods.values().stream().flatMap(mod -> list(mod.json(), "mixins")).map(JsonElement::getAsString).toList();
    }

    /**
     * Entries are read only as class names and instantiated anew on each call; Fabric Loader also
     * reads object entries with an adapter and creates each entrypoint once.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return mods.values().stream().flatMap(mod -> list(mod.json().getAsJsonObject("entrypoints"), key)).map(name -> {
            try {
                return type.cast(Class.forName(name.getAsString()).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Couldn't create entrypoint " + name, e);
            }
        }).toList();
    }

    private static java.util.stream.Stream<JsonElement> list(JsonObject json, String key) {
        return (json != null && json.has(key) ? json.getAsJsonArray(key) : new JsonArray()).asList().stream();
    }
}
