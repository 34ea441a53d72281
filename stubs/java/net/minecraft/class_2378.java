// Stand-in for Minecraft's Registry.
package net.minecraft;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Adding duplicate key " + id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }

    /**
     * Unknown ids give null, where Minecraft's item registry gives its default, air.
     */
    public T method_10223(class_2960 id) { return entries.get(id); }

    public Codec<T> method_39673() {
        return Codec.of(json -> {
            final T value = entries.get(class_2960.method_60654(json.getAsString()));
            if (value == null) throw new IllegalArgumentException("Unknown registry key: " + json);
            return value;
        }, value -> new JsonPrimitive(method_10221(value).toString()));
    }
}
