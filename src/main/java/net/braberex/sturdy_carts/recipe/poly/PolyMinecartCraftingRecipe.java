/*
 * Makes MinecartCraftingRecipe also implement PolymerRecipe, keeping the parent's data and
 * behaviour. Its codecs reuse the parent's codecs and convert at the edges: fromSuper turns each
 * decoded parent recipe into this class, and toSuper turns this class back into a parent before
 * encoding. SERIALIZER bundles both codecs, and getSerializer and method_8119 both return it.
 * getPolymerReplacement hands this recipe to PolymerRecipe.createCraftingRecipe to get the
 * class_1860 returned for a player.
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
import net.braberex.sturdy_carts.recipe.MinecartCraftingRecipe;

import org.jetbrains.annotations.Nullable;

public class PolyMinecartCraftingRecipe extends MinecartCraftingRecipe implements PolymerRecipe {
    /**
     * xmap passes each decoded MinecartCraftingRecipe through fromSuper and each value to be
     * encoded through toSuper.
     */
    public static final MapCodec<PolyMinecartCraftingRecipe> CODEC = MinecartCraftingRecipe.CODEC.xmap(
            PolyMinecartCraftingRecipe::fromSuper,
            PolyMinecartCraftingRecipe::toSuper
    );

    public static final class_9139<class_9129, PolyMinecartCraftingRecipe> PACKET_CODEC =
            MinecartCraftingRecipe.PACKET_CODEC.method_56432(
                    PolyMinecartCraftingRecipe::fromSuper,
                    PolyMinecartCraftingRecipe::toSuper
            );

    /**
     * Static fields initialise in textual order, so CODEC and PACKET_CODEC must stay above this
     * line, or the serializer would be built from null codecs.
     */
    public static final PolySerializer<PolyMinecartCraftingRecipe> SERIALIZER = new PolySerializer<>(CODEC, PACKET_CODEC);

    /**
     * Builds the new object from the parent's commonProps and props fields, so no decoded data is
     * lost.
     */
    public static PolyMinecartCraftingRecipe fromSuper(MinecartCraftingRecipe recipe) {
        return new PolyMinecartCraftingRecipe(recipe.commonProps, recipe.props);
    }

    public PolyMinecartCraftingRecipe(AbstractNameAndLoreCopyingRecipe.CommonProps commonProps,
            MinecartCraftingRecipe.Props props) {
        super(commonProps, props);
    }

    public MinecartCraftingRecipe toSuper() {
        return new MinecartCraftingRecipe(commonProps, props);
    }

    @Override
    public PolySerializer<? extends PolyMinecartCraftingRecipe> getSerializer() {
        return SERIALIZER;
    }

    @Override
    public @Nullable class_1860<?> getPolymerReplacement(class_3222 player) {
        return PolymerRecipe.createCraftingRecipe(this);
    }

    /**
     * Delegating to getSerializer keeps this method and getSerializer returning the same
     * SERIALIZER.
     */
    @Override
    public class_1865 method_8119() {
        return this.getSerializer();
    }
}
