// Stand-in for Minecraft's LootTable.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public static final class_52 field_948 = new class_52(List.of());

    private record Entry(class_1792 item, int weight, int count) { }

    private record Pool(int rolls, List<Entry> entries) { }

    private final List<Pool> pools;

    private class_52(List<Pool> pools) {
        this.pools = pools;
    }

    /**
     * Takes only item entries, whole-number rolls and set_count; Minecraft's tables also allow
     * other entry types, conditions and number ranges.
     */
    public static class_52 parse(JsonObject json) {
        final List<Pool> pools = new ArrayList<>();
        for (JsonElement pool : json.getAsJsonArray("pools")) {
            final List<Entry> entries = new ArrayList<>();
            for (JsonElement element : pool.getAsJsonObject().getAsJsonArray("entries")) {
                final JsonObject entry = element.getAsJsonObject();
                if (!entry.get("type").getAsString().equals("minecraft:item")) throw new IllegalArgumentException("Unknown entry type " + entry.get("type"));
                int count = 1;
                for (JsonElement function : entry.has("functions") ? entry.getAsJsonArray("functions").asList() : List.<JsonElement>of()) {
                    if (function.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) count = function.getAsJsonObject().get("count").getAsInt();
                }
                // Quality is not read; Minecraft adds quality times luck to the weight.
                final int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
                entries.add(new Entry(class_7923.field_41178.method_39673().decode(entry.get("name")), weight, count));
            }
            pools.add(new Pool(pool.getAsJsonObject().get("rolls").getAsInt(), entries));
        }
        return new class_52(pools);
    }

    public List<class_1799> method_51878(class_8567 parameters) {
        final List<class_1799> loot = new ArrayList<>();
        for (Pool pool : pools) {
            for (int roll = 0; roll < pool.rolls; roll++) {
                int chosen = parameters.world().random.nextInt(pool.entries.stream().mapToInt(Entry::weight).sum());
                for (Entry entry : pool.entries) {
                    if ((chosen -= entry.weight) < 0) {
                        loot.add(new class_1799(entry.item, entry.count));
                        break;
                    }
                }
            }
        }
        return loot;
    }
}
