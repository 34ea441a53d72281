// Stand-in for Polymer's PolymerRecipe.
package eu.pb4.polymer.core.api.item;

import net.minecraft.*;

import org.jetbrains.annotations.Nullable;

public interface PolymerRecipe {
    @Nullable class_1860<?> getPolymerReplacement(class_3222 player);

    /** A plain shapeless crafting recipe with the same ingredients and result. */
    static class_1860<?> createCraftingRecipe(class_1860<?> input) {
        return new class_1867(input.method_8110(null), input.method_8117());
    }
}
