/*
 * On mod initialization, marks seven class_1299 entries as supported in SturdyCarts and registers
 * three built-in resource packs from this mod's container. It then registers the crafting and
 * uncrafting recipe serializers. The pair comes from the poly recipe classes when polymer-core is
 * present in the checked range, and from the plain recipe classes otherwise. Either way it is
 * registered under the same two IDs. The supported set filled here is what Util.replaceMainItem
 * consults later.
 */
package net.braberex.sturdy_carts;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1299;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.braberex.sturdy_carts.recipe.MinecartCraftingRecipe;
import net.braberex.sturdy_carts.recipe.MinecartUncraftingRecipe;
import net.braberex.sturdy_carts.recipe.poly.PolyMinecartCraftingRecipe;
import net.braberex.sturdy_carts.recipe.poly.PolyMinecartUncraftingRecipe;

public class Init implements ModInitializer {
    /**
     * Each path becomes the pack id sturdy_carts:<path>, served from the given container with
     * NORMAL activation, so the player decides whether it is enabled.
     */
    private static void registerBuiltinResourcePacks(ModContainer modContainer, String... paths) {
        for (String path : paths) {
            ResourceManagerHelper.registerBuiltinResourcePack(
                class_2960.method_60655(SturdyCarts.NAMESPACE, path),
                modContainer, ResourcePackActivationType.NORMAL
            );
        }
    }

    @Override
    public void onInitialize() {
        SturdyCarts.addSupport(
            class_1299.field_6126, class_1299.field_6080, class_1299.field_6058,
            class_1299.field_6053, class_1299.field_6136, class_1299.field_6096,
            class_1299.field_6142
        );

        // When no container is found for the namespace, ifPresent skips this and no pack is
        // registered, without an error.
        FabricLoader.getInstance().getModContainer(SturdyCarts.NAMESPACE).ifPresent(sturdyCarts ->
            registerBuiltinResourcePacks(
                sturdyCarts,
                "fragile_carts", "keep_minecart_names", "uncraft_minecarts"
            )
        );

        final class_1865<?> craftingSerializer;
        final class_1865<?> uncraftingSerializer;
        if (Util.isModLoaded("polymer-core", ">=0.8.0+1.20.6")) {
            craftingSerializer = PolyMinecartCraftingRecipe.SERIALIZER;
            uncraftingSerializer = PolyMinecartUncraftingRecipe.SERIALIZER;
        } else {
            craftingSerializer = MinecartCraftingRecipe.SERIALIZER;
            uncraftingSerializer = MinecartUncraftingRecipe.SERIALIZER;
        }
        class_2378.method_10230(class_7923.field_41189, MinecartCraftingRecipe.ID, craftingSerializer);
        class_2378.method_10230(class_7923.field_41189, MinecartUncraftingRecipe.ID, uncraftingSerializer);
    }
}
