/*
 * Stores a MapCodec and a class_9139 value fixed at construction and returns each unchanged from
 * the two overridden methods, so one generic class can implement class_1865 for any recipe type R.
 */
package net.braberex.sturdy_carts.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class Serializer<R extends class_1860<?>> implements class_1865<R> {
    private final MapCodec<R> codec;
    private final class_9139<class_9129, R> packetCodec;

    public Serializer(MapCodec<R> codec, class_9139<class_9129, R> packetCodec) {
        this.codec = codec;
        this.packetCodec = packetCodec;
    }

    @Override
    public MapCodec<R> method_53736() {
        return codec;
    }

    @Override
    public class_9139<class_9129, R> method_56104() {
        return packetCodec;
    }
}
