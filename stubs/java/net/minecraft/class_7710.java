// Stand-in for Minecraft's CraftingRecipeCategory.
package net.minecraft;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.Arrays;

public enum class_7710 {
    BUILDING, REDSTONE, EQUIPMENT, field_40251;

    public static final Codec<class_7710> field_40252 = Codec.of(json -> Arrays.stream(values())
        .filter(category -> category.id().equals(json.getAsString())).findFirst()
        .orElseThrow(() -> new IllegalArgumentException("Unknown category " + json)), category -> new JsonPrimitive(category.id()));

    /**
     * A bad index throws here; Minecraft's codec falls back to the first value.
     */
    public static final class_9139<class_9129, class_7710> field_48353 = class_9135.INT.method_56432(i -> values()[i], class_7710::ordinal);

    private String id() {
        return this == field_40251 ? "misc" : name().toLowerCase();
    }
}
