/*
 * Matches an addition placed directly above a minecart in a crafting grid, with every other slot
 * empty. The output is a copy of the common result carrying the minecart stack's custom name and
 * lore. The codecs join the shared CommonProps with this recipe's addition and minecart
 * ingredients. findFirstNonEmptyIndexAndBeneath locates the pair for both matches and craft, and
 * the overridden interface methods delegate to those public ones.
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
import net.minecraft.class_3545;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;
import net.braberex.sturdy_carts.SturdyCarts;

public class MinecartCraftingRecipe extends AbstractNameAndLoreCopyingRecipe {
    public record Props(class_1856 addition, class_1856 minecart) {
        public interface Keys {
            String ADDITION = "addition", MINECART = "minecart";
        }

        public static final MapCodec<Props> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                class_1856.field_46096.fieldOf(Keys.ADDITION).forGetter(Props::addition),
                class_1856.field_46096.fieldOf(Keys.MINECART).forGetter(Props::minecart)
            ).apply(instance, Props::new)
        );

        public static final class_9139<class_9129, Props> PACKET_CODEC =
            class_9139.method_56435(
                class_1856.field_48355, Props::addition,
                class_1856.field_48355, Props::minecart,
                Props::new
            );
    }

    /**
     * mapPair merges both field sets into one flat object, so result, group, category,
     * show_notification, addition and minecart sit side by side.
     */
    public static final MapCodec<MinecartCraftingRecipe> CODEC =
        Codec.mapPair(AbstractNameAndLoreCopyingRecipe.CommonProps.CODEC, Props.CODEC)
        .xmap(
            propsPair -> new MinecartCraftingRecipe(propsPair.getFirst(), propsPair.getSecond()),
            recipe -> new Pair<>(recipe.commonProps, recipe.props)
        );

    public static final class_9139<class_9129, MinecartCraftingRecipe> PACKET_CODEC =
        class_9139.method_56435(
            AbstractNameAndLoreCopyingRecipe.CommonProps.PACKET_CODEC, recipe -> recipe.commonProps,
            Props.PACKET_CODEC, recipe -> recipe.props,
            MinecartCraftingRecipe::new
        );

    public static final Serializer<MinecartCraftingRecipe> SERIALIZER =
        new Serializer<>(CODEC, PACKET_CODEC);

    public static final class_2960 ID = class_2960.method_60655(SturdyCarts.NAMESPACE, "minecart_crafting");


    public final Props props;
    private final class_2371<class_1856> ingredients;

    public MinecartCraftingRecipe(CommonProps commonProps, Props props) {
        super(commonProps);

        this.props = props;

        // Default field_9017, then addition and minecart, listed in top-to-bottom order.
        this.ingredients = class_2371.method_10212(class_1856.field_9017, props.addition, props.minecart);
    }

    /**
     * Slots before the top one are empty by construction, so only later slots are checked. Example
     * with width 3 and 9 slots: a first item at 1 makes 4 the bottom, and slots 2, 3 and 5 to 8
     * must be empty.
     */
    public boolean matches(class_9694 inventory, class_1937 world) {
        return findFirstNonEmptyIndexAndBeneath(inventory).filter(topAndBottomIndex -> {
            final int topIndex = topAndBottomIndex.method_15442();
            final int bottomIndex = topAndBottomIndex.method_15441();

            if(
                this.props.addition.method_8093(inventory.method_59984(topIndex)) &&
                this.props.minecart.method_8093(inventory.method_59984(bottomIndex))
            ) {
                for (int slot = topIndex + 1; slot < inventory.method_59983(); slot++) {
                    if (slot != bottomIndex && !inventory.method_59984(slot).method_7960()) return false;
                }

                return true;
            }

            return false;
        }).isPresent();
    }

    @Override
    public boolean method_8113(int width, int height) {
        // The grid needs at least one column and two rows to hold the vertical pair.
        return width >= 1 && height >= 2;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return this.ingredients;
    }

    public Serializer<? extends MinecartCraftingRecipe> getSerializer() {
        return SERIALIZER;
    }

    private Optional<class_3545<Integer, Integer>> findFirstNonEmptyIndexAndBeneath(class_9694 inventory) {
        if(inventory.method_59987()) return Optional.empty();
        final int width = inventory.method_59991();
        // Last index that still has a slot below it. Example: 9 slots and width 3 give 9 - 1 - 3 =
        // 5, so the first item must lie in the top two rows; an item first seen in the bottom row
        // yields empty and no match.
        final int endOfNextToLastRow = inventory.method_59983() - 1 - width;

        for (int index = 0; index <= endOfNextToLastRow; ++index) {
            final class_1799 stack = inventory.method_59984(index);
            if (!stack.method_7960()) {
                return Optional.of(new class_3545<>(index, index + width));
            }
        }

        return Optional.empty();
    }

    /**
     * Copies name and lore from the bottom (minecart) stack. orElseThrow assumes matches has
     * passed, and throws on a grid with no non-empty slot in its upper rows.
     */
    public class_1799 craft(class_9694 inventory, class_7225.class_7874 registriesLookup) {
        return copyDestWithSourceNameAndLore(
            inventory.method_59984(
                findFirstNonEmptyIndexAndBeneath(inventory).orElseThrow().method_15441()
            ),
            this.commonProps.result()
        );
    }

    @Override
    public class_1865<?> method_8119() {
        return getSerializer();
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
