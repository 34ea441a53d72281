/*
 * Gives MinecartUncraftingRecipe a PolymerRecipe variant with identical data and behaviour. CODEC
 * and PACKET_CODEC wrap the parent's codecs: on decode the parent recipe becomes this class
 * through fromSuper, and on encode this class becomes a parent recipe through toSuper, so the
 * stored format stays the parent's. Both getSerializer and method_8119 return the single
 * SERIALIZER built from those codecs. getPolymerReplacement passes this recipe to
 * PolymerRecipe.createCraftingRecipe for the class_1860 it returns per player.
 */
package net.braberex.sturdy_carts.recipe.poly;

import com.mojang.serialization.MapCodec;

import eu.pb4.polymer.core.api.item.PolymerRecipe;

import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.braberex.sturdy_carts.recipe.AbstractNameAndLoreCopyingRecipe;
import net.braberex.sturdy_carts.recipe.MinecartUncraftingRecipe;

import org.jetbrains.annotations.Nullable;

public class PolyMinecartUncraftingRecipe extends MinecartUncraftingRecipe implements PolymerRecipe {
    /**
     * Every decoded MinecartUncraftingRecipe is mapped through fromSuper, and every value being
     * encoded goes through toSuper first.
     */
    public static final MapCodec<PolyMinecartUncraftingRecipe> CODEC = MinecartUncraftingRecipe.CODEC.xmap(
            PolyMinecartUncraftingRecipe::fromSuper,
            PolyMinecartUncraftingRecipe::toSuper
    );

    public static final class_9139<class_9129, PolyMinecartUncraftingRecipe> PACKET_CODEC =
            MinecartUncraftingRecipe.PACKET_CODEC.method_56432(
                    PolyMinecartUncraftingRecipe::fromSuper,
                    PolyMinecartUncraftingRecipe::toSuper
            );

    /**
     * Declared after CODEC and PACKET_CODEC because static fields initialise top to bottom; moving
     * it above them would hand null codecs to the serializer.
     */
    public static final PolySerializer<PolyMinecartUncraftingRecipe> SERIALIZER = new PolySerializer<>(CODEC, PACKET_CODEC);

    public static PolyMinecartUncraftingRecipe fromSuper(MinecartUncraftingRecipe recipe) {
        return new PolyMinecartUncraftingRecipe(recipe.commonProps, recipe.props);
    }

    public PolyMinecartUncraftingRecipe(AbstractNameAndLoreCopyingRecipe.CommonProps commonProps,
            MinecartUncraftingRecipe.Props props) {
        super(commonProps, props);
    }

    /**
     * Copies only commonProps and props back into a plain parent instance, which the parent codecs
     * know how to encode.
     */
    public MinecartUncraftingRecipe toSuper() {
        return new MinecartUncraftingRecipe(commonProps, props);
    }

    @Override
    public PolySerializer<? extends PolyMinecartUncraftingRecipe> getSerializer() {
        return SERIALIZER;
    }

    @Override
    public @Nullable class_1860<?> getPolymerReplacement(class_3222 player) {
        return PolymerRecipe.createCraftingRecipe(this);
    }

    /**
     * Routing through getSerializer means both methods yield the same SERIALIZER instance.
     */
    @Override
    public class_1865 method_8119() {
        return this.getSerializer();
    }
}
