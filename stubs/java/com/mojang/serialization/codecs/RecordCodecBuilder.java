// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /**
     * Only groups of two or four fields exist here; DataFixerUpper's Instance offers groups of one
     * to sixteen.
     */
    public static final class Instance<O> {
        public <F1, F2> Group<O, F1, F2, ?, ?> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new Group<>(List.of(f1, f2));
        }

        public <F1, F2, F3, F4> Group<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1,
                RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new Group<>(List.of(f1, f2, f3, f4));
        }
    }

    @SuppressWarnings("unchecked")
    public record Group<O, F1, F2, F3, F4>(List<RecordCodecBuilder<O, ?>> fields) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return build(values -> constructor.apply((F1) values[0], (F2) values[1]));
        }

        public MapCodec<O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> constructor) {
            return build(values -> constructor.apply((F1) values[0], (F2) values[1], (F3) values[2], (F4) values[3]));
        }

        private MapCodec<O> build(Function<Object[], O> constructor) {
            return MapCodec.of(json -> constructor.apply(fields.stream().map(field -> field.codec.decode(json)).toArray()),
                (value, json) -> fields.forEach(field -> ((RecordCodecBuilder<O, Object>) field).codec.encode(
                    ((RecordCodecBuilder<O, Object>) field).getter.apply(value), json)));
        }
    }
}
