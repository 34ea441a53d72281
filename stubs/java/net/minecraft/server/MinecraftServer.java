// Stand-in for Minecraft's server: data packs, loot tables, recipes, crafting and the recipe sync.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import eu.pb4.polymer.core.api.item.PolymerRecipe;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.*;

import org.apache.logging.log4j.LogManager;

/**
 * Collects built-in packs and the world's datapacks, enabling only the latter at start, and
 * rebuilds loot tables and recipes from the enabled packs on every change. It crafts with the
 * first matching recipe and round-trips recipes through one buffer rather than sending them to a
 * client.
 */
public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    public final Map<String, Path> packs = new LinkedHashMap<>();
    // a later pack overrides an earlier one's file of the same id
    public final Set<String> enabled = new LinkedHashSet<>();
    private final Map<class_2960, class_52> lootTables = new HashMap<>();
    public final Map<class_2960, class_1860<?>> recipes = new LinkedHashMap<>();

    public MinecraftServer(Path worldFolder) throws IOException {
        ResourceManagerHelper.BUILTIN_PACKS.forEach((id, pack) -> packs.put(id.toString(), pack.root()));
        if (Files.isDirectory(worldFolder.resolve("datapacks"))) {
            try (Stream<Path> folders = Files.list(worldFolder.resolve("datapacks"))) {
                folders.sorted().forEach(folder -> packs.put("file/" + folder.getFileName(), folder));
            }
            packs.keySet().stream().filter(id -> id.startsWith("file/")).forEach(enabled::add);
        }
        reload();
    }

    public void enable(String id) throws IOException {
        if (!packs.containsKey(id)) throw new IllegalArgumentException("Unknown pack " + id);
        enabled.add(id);
        reload();
    }

    private void reload() throws IOException {
        lootTables.clear();
        recipes.clear();
        load("loot_table", (id, json) -> lootTables.put(id, class_52.parse(json)));
        load("recipe", (id, json) -> recipes.put(id,
            class_7923.field_41189.method_39673().fieldOf("type").decode(json).method_53736().decode(json)));
    }

    /** Each data/(namespace)/(folder)/**.json of the enabled packs; one that fails is logged and skipped. */
    private void load(String folder, BiConsumer<class_2960, JsonObject> consumer) throws IOException {
        for (String pack : enabled) {
            final Path data = packs.get(pack).resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.map(data::relativize).sorted().toList()) {
                    final String[] path = file.toString().replace('\\', '/').split("/", 3);
                    if (path.length < 3 || !path[1].equals(folder) || !path[2].endsWith(".json")) continue;
                    final class_2960 id = class_2960.method_60655(path[0], path[2].substring(0, path[2].length() - 5));
                    try {
                        consumer.accept(id, JsonParser.parseString(Files.readString(data.resolve(file))).getAsJsonObject());
                    } catch (RuntimeException e) {
                        LogManager.getLogger().error("Couldn't load {} {} of pack {}: {}", folder, id, pack, e.getMessage());
                    }
                }
            }
        }
    }

    public ReloadableRegistries method_58576() { return new ReloadableRegistries(); }

    public class ReloadableRegistries {
        public class_52 method_58295(class_5321<class_52> key) { return lootTables.getOrDefault(key.value(), class_52.field_948); }
    }

    /** Crafts once from a crafting table's (3x3) or the inventory's (2x2) grid. */
    public class_1799 craft(class_9694 grid) {
        for (class_1860<?> candidate : recipes.values()) {
            if (candidate instanceof class_3955 recipe && recipe.method_8113(grid.method_59991(), grid.method_59992())
                    && recipe.method_8115(grid, world)) {
                final class_1799 output = recipe.method_8116(grid, null);
                final List<class_1799> remainders = recipe.method_8111(grid);
                for (int slot = 0; slot < grid.method_59983(); slot++) {
                    if (!grid.method_59984(slot).method_7960()) grid.method_59984(slot).method_7934(1);
                    // Unlike Minecraft, which first merges a remainder into an equal stack left in
                    // its slot before handing it to the player, this stub puts every remainder
                    // whose slot is still filled into world.drops.
                    if (remainders.get(slot).method_7960()) continue;
                    // What doesn't fit in its slot goes to the player
                    if (grid.method_59984(slot).method_7960()) grid.stacks().set(slot, remainders.get(slot));
                    else world.drops.add(remainders.get(slot));
                }
                return output;
            }
        }
        return class_1799.field_8037;
    }

    /** The recipes as a player's client reads them; one without the mod gets a PolymerRecipe's replacement. */
    public Map<class_2960, class_1860<?>> sendRecipes(class_3222 player, boolean playerHasMod) {
        final class_9129 buf = new class_9129();
        recipes.forEach((id, recipe) -> {
            buf.method_10814(id.toString());
            write(buf, !playerHasMod && recipe instanceof PolymerRecipe polymer ? polymer.getPolymerReplacement(player) : recipe);
        });
        final Map<class_2960, class_1860<?>> received = new LinkedHashMap<>();
        for (int i = 0; i < recipes.size(); i++) {
            received.put(class_2960.method_60654(buf.method_19772()),
                class_7923.field_41189.method_10223(class_2960.method_60654(buf.method_19772())).method_56104().decode(buf));
        }
        return received;
    }

    @SuppressWarnings("unchecked")
    private static <R extends class_1860<?>> void write(class_9129 buf, R recipe) {
        buf.method_10814(class_7923.field_41189.method_10221(recipe.method_8119()).toString());
        ((class_1865<R>) recipe.method_8119()).method_56104().encode(buf, recipe);
    }
}
