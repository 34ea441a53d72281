/*
 * Base for recipes whose result carries the source item's display entry; subclasses supply the
 * rest of class_3955, while group, category, result and notification flag live in one CommonProps
 * record. CommonProps is built from JSON by its map codec or from a network buffer by
 * Serializer.read, and Serializer.write emits the same four fields.
 */
package net.braberex.sturdy_carts.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1799;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_3955;
import net.minecraft.class_5455;
import net.minecraft.class_5699;
import net.minecraft.class_7710;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractDisplayCopyingRecipe implements class_3955 {
    /**
     * Leaves both arguments untouched: the display entry is written into the value returned by
     * dest.method_7972, and when source has no display entry that value is returned with nothing
     * added.
     */
    public static class_1799 copyDestWithSourceDisplay(class_1799 source, class_1799 dest) {
        final class_1799 destCopyWithDisplay = dest.method_7972();

        // Only the display entry moves across; any other tags on source are ignored.
        final @Nullable class_2520 displayNbt = source.method_7941("display");
        if (displayNbt != null) {
            destCopyWithDisplay.method_7948().method_10566("display", displayNbt);
        }
        return destCopyWithDisplay;
    }

    public final CommonProps props;

    public AbstractDisplayCopyingRecipe(CommonProps props) {
        this.props = props;
    }

    @Override
    public String method_8112() {
        return this.props.group;
    }

    @Override
    public class_7710 method_45441() {
        return this.props.category;
    }

    public boolean method_49188() {
        return props.showNotification;
    }

    @Override
	public class_1799 method_8110(class_5455 dynamicRegistryManager) {
        return this.props.result.method_7972();
    }

    public record CommonProps(class_1799 result, String group, class_7710 category, boolean showNotification) {
        /**
         * Only result is required; a missing group decodes as an empty string, a missing category
         * as field_40251, and a missing show_notification as true.
         */
        public static final MapCodec<CommonProps> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                class_1799.field_47309.fieldOf(Serializer.Key.RESULT).forGetter(props -> props.result),
                class_5699.method_53049(Codec.STRING, Serializer.Key.GROUP, "").forGetter(props -> props.group),
                class_7710.field_40252.fieldOf(Serializer.Key.CATEGORY).orElse(class_7710.field_40251).forGetter(props -> props.category),
				class_5699.method_53049(Codec.BOOL, Serializer.Key.SHOW_NOTIFICATION, true).forGetter(props -> props.showNotification)
        ).apply(instance, CommonProps::new));

        public static final class Serializer {
            /**
             * Fields are read in exactly the order write emits them, so changing the order or
             * adding a field in one method must be mirrored in the other or later reads in the
             * buffer go wrong.
             */
            public static CommonProps read(class_2540 buf) {
                final class_1799 result = buf.method_10819();
                final String group = buf.method_19772();
                final class_7710 category = buf.method_10818(class_7710.class);
                final boolean showNotification = buf.readBoolean();

                return new CommonProps(result, group, category, showNotification);
            }

            public static void write(class_2540 buf, CommonProps props) {
                buf.method_10793(props.result);
                buf.method_10814(props.group);
                buf.method_10817(props.category);
                buf.method_52964(props.showNotification);
            }

            /**
             * JSON field names used by the codec above.
             */
            public interface Key {
                String RESULT = "result";
                String GROUP = "group";
                String CATEGORY = "category";
                String SHOW_NOTIFICATION = "show_notification";
            }
        }
    }
}
