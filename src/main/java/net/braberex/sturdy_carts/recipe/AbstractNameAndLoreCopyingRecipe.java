/*
 * Base for recipes that share result, group, category and notification settings, and that carry
 * the custom name and lore from an input stack onto their output. CommonProps holds those four
 * values with matching map and packet codecs. Subclasses combine them with their own fields, and
 * the getters below read them straight from commonProps.
 */
package net.braberex.sturdy_carts.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3955;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9290;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

public abstract class AbstractNameAndLoreCopyingRecipe implements class_3955 {
    public record CommonProps(
        class_1799 result, String group, class_7710 category, boolean showNotification
    ) {
        public interface Keys {
            String RESULT = "result", GROUP = "group", CATEGORY = "category",
                SHOW_NOTIFICATION = "show_notification";
        }

        /**
         * result is required; a missing group becomes "", a missing or undecodable category
         * becomes class_7710.field_40251, and a missing show_notification becomes true.
         */
        public static final MapCodec<CommonProps> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_1799.field_51397.fieldOf(Keys.RESULT).forGetter(CommonProps::result),
            Codec.STRING.optionalFieldOf(Keys.GROUP, "").forGetter(CommonProps::group),
            class_7710.field_40252.fieldOf(Keys.CATEGORY).orElse(class_7710.field_40251)
                .forGetter(CommonProps::category),
            Codec.BOOL.optionalFieldOf(Keys.SHOW_NOTIFICATION, true).forGetter(CommonProps::showNotification)
        ).apply(instance, CommonProps::new));

        /**
         * Fields are written and read in the order result, group, category, showNotification, so
         * both ends must use this same order.
         */
        public static final class_9139<class_9129, CommonProps> PACKET_CODEC =
            class_9139.method_56905(
                class_1799.field_48349, CommonProps::result,
                class_9135.field_48554, CommonProps::group,
                class_7710.field_48353, CommonProps::category,
                class_9135.field_48547, CommonProps::showNotification,
                CommonProps::new
            );

        public static final class Serializer {}
    }

    /**
     * Works on a copy of dest and applies only the name and lore components present on source. If
     * source has neither, an empty change set is applied and the copy matches dest. Neither
     * argument is modified.
     */
    public static class_1799 copyDestWithSourceNameAndLore(class_1799 source, class_1799 dest) {
        final class_1799 destCopy = dest.method_7972();
        final var copiedComponents = class_9323.method_57827();

        final class_9323 sourceComponents = source.method_57353();
        final class_2561 sourceCustomName = sourceComponents.method_57829(class_9334.field_49631);
        final class_9290 sourceLore = sourceComponents.method_57829(class_9334.field_49632);

        if(sourceCustomName != null) {
            copiedComponents.method_57840(class_9334.field_49631, sourceCustomName);
        }

        if(sourceLore != null) {
            copiedComponents.method_57840(class_9334.field_49632, sourceLore);
        }

        destCopy.method_57365(copiedComponents.method_57838());

        return destCopy;
    }

    public final CommonProps commonProps;

    public AbstractNameAndLoreCopyingRecipe(CommonProps commonProps) {
        this.commonProps = commonProps;
    }

    @Override
    public String method_8112() {
        return commonProps.group;
    }

    @Override
    public class_7710 method_45441() {
        return commonProps.category;
    }

    @Override
    public boolean method_49188() {
        return commonProps.showNotification;
    }

    /**
     * Returns a copy so callers can't alter the stored result stack.
     */
    @Override
    public class_1799 method_8110(class_7225.class_7874 registriesLookup) {
        return commonProps.result.method_7972();
    }
}
