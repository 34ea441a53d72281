/*
 * Combines Serializer with PolymerObject and adds no methods of its own; the constructor passes
 * both codecs straight to Serializer, which stores and returns them.
 */
package net.braberex.sturdy_carts.recipe.poly;

import com.mojang.serialization.MapCodec;

import eu.pb4.polymer.core.api.utils.PolymerObject;

import net.minecraft.class_1860;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.braberex.sturdy_carts.recipe.Serializer;

public class PolySerializer<R extends class_1860<?>> extends Serializer<R> implements PolymerObject {
    public PolySerializer(MapCodec<R> codec, class_9139<class_9129, R> packetCodec) {
        super(codec, packetCodec);
    }
}
