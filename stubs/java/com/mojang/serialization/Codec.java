// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);
    Codec<Boolean> BOOL = of(JsonElement::getAsBoolean, JsonPrimitive::new);
    Codec<Integer> INT = of(JsonElement::getAsInt, JsonPrimitive::new);

    A decode(JsonElement json);

    JsonElement encode(A value);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            public A decode(JsonElement json) { return decoder.apply(json); }
            public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }

    static <F, S> MapCodec<Pair<F, S>> mapPair(MapCodec<F> first, MapCodec<S> second) {
        return MapCodec.of(json -> new Pair<>(first.decode(json), second.decode(json)), (pair, json) -> {
            first.encode(pair.getFirst(), json);
            second.encode(pair.getSecond(), json);
        });
    }

    default MapCodec<A> fieldOf(String name) {
        // A missing key throws here; DataFixerUpper gives an error result instead.
        return field(name, () -> { throw new IllegalArgumentException("No key " + name); });
    }

    /**
     * This always writes the field; DataFixerUpper leaves it out when the value equals the
     * default.
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, () -> defaultValue);
    }

    private MapCodec<A> field(String name, Supplier<A> missing) {
        return MapCodec.of(json -> json.has(name) ? decode(json.get(name)) : missing.get(), (value, json) -> json.add(name, encode(value)));
    }
}
