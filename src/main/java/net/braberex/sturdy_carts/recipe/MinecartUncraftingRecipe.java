/*
 * Matches a lone ingredient in a crafting grid. The result is a copy of the common result, and the
 * remainder list gets props.minecart, carrying the input's custom name and lore, at the input's
 * index. The codecs join CommonProps with the composite ingredient and the minecart stack.
 * findFirstNonEmptyIndex locates the input for both matches and getRemainder, and the overridden
 * interface methods delegate to the public ones.
 */
package net.braberex.sturdy_carts.recipe;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;
import net.braberex.sturdy_carts.SturdyCarts;

public class MinecartUncraftingRecipe extends AbstractNameAndLoreCopyingRecipe {
    /**
     * minecart is a class_1799 rather than a class_1856 because it is produced as a remainder, not
     * matched against input.
     */
    public record Props(class_1856 minecartComposite, class_1799 minecart) {
        public interface Keys {
            String MINECART_COMPOSITE = "minecart_composite", MINECART = "minecart";
        }

        public static final MapCodec<Props> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                class_1856.field_46096.fieldOf(Keys.MINECART_COMPOSITE).forGetter(Props::minecartComposite),
                class_1799.field_51397.fieldOf(Keys.MINECART).forGetter(Props::minecart)
            ).apply(instance, Props::new)
        );

        public static final class_9139<class_9129, Props> PACKET_CODEC =
            class_9139.method_56435(
                class_1856.field_48355, Props::minecartComposite,
                class_1799.field_48349, Props::minecart,
                Props::new
            );
    }

    /**
     * As in MinecartCraftingRecipe, mapPair yields one flat object with the common keys plus
     * minecart_composite and minecart.
     */
    public static final MapCodec<MinecartUncraftingRecipe> CODEC =
        Codec.mapPair(AbstractNameAndLoreCopyingRecipe.CommonProps.CODEC, Props.CODEC)
        .xmap(
            propsPair -> new MinecartUncraftingRecipe(propsPair.getFirst(), propsPair.getSecond()),
            recipe -> new Pair<>(recipe.commonProps, recipe.props)
        );

    public static final class_9139<class_9129, MinecartUncraftingRecipe> PACKET_CODEC =
        class_9139.method_56435(
            AbstractNameAndLoreCopyingRecipe.CommonProps.PACKET_CODEC, recipe -> recipe.commonProps,
            Props.PACKET_CODEC, recipe -> recipe.props,
            MinecartUncraftingRecipe::new
        );

    public static final Serializer<MinecartUncraftingRecipe> SERIALIZER =
        new Serializer<>(CODEC, PACKET_CODEC);

    public static final class_2960 ID = class_2960.method_60655(SturdyCarts.NAMESPACE, "minecart_uncrafting");

    public final Props props;
    private final class_2371<class_1856> ingredients;

    public MinecartUncraftingRecipe(CommonProps commonProps, Props props) {
        super(commonProps);

        this.props = props;

        this.ingredients = class_2371.method_10212(class_1856.field_9017, props.minecartComposite);
    }

    /**
     * The first non-empty slot must match and all later slots must be empty, so exactly one slot
     * may hold anything. Example with width 3: a composite at index 4 requires slots 5 to 8 empty.
     */
    public boolean matches(class_9694 inventory, class_1937 world) {
        return findFirstNonEmptyIndex(inventory).filter(index -> {
            if (this.props.minecartComposite.method_8093(inventory.method_59984(index))) {
                for (int slot = index + 1; slot < inventory.method_59983(); slot++) {
                    if (!inventory.method_59984(slot).method_7960()) return false;
                }

                return true;
            }

            return false;
        }).isPresent();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return width >= 1 && height >= 2;
    }

    public class_2371<class_1799> getRemainder(class_9694 inventory) {
        // super's version is used because this class's method_8111 delegates back here, and
        // calling it would recurse.
        final class_2371<class_1799> remainder = super.method_8111(inventory);

        // orElseThrow requires a non-empty slot, which a passed matches guarantees.
        final int index = findFirstNonEmptyIndex(inventory).orElseThrow();
        // Example: a composite with a custom name at index 4 makes entry 4 a copy of
        // props.minecart with that name, replacing whatever super put there.
        remainder.set(index, copyDestWithSourceNameAndLore(inventory.method_59984(index), this.props.minecart));

        return remainder;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return this.ingredients;
    }

    public Serializer<? extends MinecartUncraftingRecipe> getSerializer() {
        return SERIALIZER;
    }

    /**
     * Returns empty when method_59987 is true, otherwise the lowest index holding a non-empty
     * stack.
     */
    private Optional<Integer> findFirstNonEmptyIndex(class_9694 inventory) {
        if(inventory.method_59987()) return Optional.empty();
        for (int index = 0; index < inventory.method_59983(); ++index) {
            final class_1799 input = inventory.method_59984(index);
            if (!input.method_7960()) return Optional.of(index);
        }

        return Optional.empty();
    }

    /**
     * Ignores the inventory; the output is always a copy of the common result.
     */
    public class_1799 craft(class_9694 inventory, class_7225.class_7874 registriesLookup) {
        return method_8110(registriesLookup);
    }

    @Override
    public class_1865<?> method_8119() {
        return getSerializer();
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 inventory) {
        return getRemainder(inventory);
    }

    @Override
    public class_1799 method_8116(class_9694 inventory, class_7225.class_7874 registriesLookup) {
        return craft(inventory, registriesLookup);
    }

    @Override
    public boolean method_8115(class_9694 inventory, class_1937 world) {
        return matches(inventory, world);
    }
}
