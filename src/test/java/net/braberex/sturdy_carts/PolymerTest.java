/*
 * Checks that the PolyMinecartCraftingRecipe and PolyMinecartUncraftingRecipe serializers are
 * registered under their IDs. It then builds a server with the name-keeping and uncrafting packs
 * on and checks three things: the chest minecart recipe keeps its props through an encode and
 * decode with its codec; sendRecipes with true gives the mod's own uncrafting recipe; and for a
 * player with false, both recipes arrive as class_1867 recipes whose ingredients and result are
 * compared as text.
 */
package net.braberex.sturdy_carts;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import net.braberex.sturdy_carts.recipe.poly.PolyMinecartCraftingRecipe;
import net.braberex.sturdy_carts.recipe.poly.PolyMinecartUncraftingRecipe;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs with the Polymer stand-in loaded (see pom.xml). */
class PolymerTest {
    @Test
    void polymerVariantsAreRegisteredAndReplacedForVanillaPlayers(@TempDir Path world) throws Exception {
        Main.start();
        assertSame(PolyMinecartCraftingRecipe.SERIALIZER, class_7923.field_41189.method_10223(PolyMinecartCraftingRecipe.ID));
        assertSame(PolyMinecartUncraftingRecipe.SERIALIZER, class_7923.field_41189.method_10223(PolyMinecartUncraftingRecipe.ID));
        final MinecraftServer server = new MinecraftServer(world);
        server.enable("sturdy_carts:keep_minecart_names");
        server.enable("sturdy_carts:uncraft_minecarts");
        final class_2960 crafting = class_2960.method_60656("chest_minecart"), uncrafting = class_2960.method_60654("sturdy_carts:chest_from_chest_minecart");
        final var recipe = (PolyMinecartCraftingRecipe) server.recipes.get(crafting);
        final JsonObject json = new JsonObject();
        PolyMinecartCraftingRecipe.CODEC.encode(recipe, json);
        assertEquals(recipe.props, PolyMinecartCraftingRecipe.CODEC.decode(json).props);
        assertInstanceOf(PolyMinecartUncraftingRecipe.class, server.sendRecipes(null, true).get(uncrafting));
        final var vanilla = server.sendRecipes(new class_3222(server.world), false);
        assertEquals("[minecraft:chest, minecraft:minecart] -> 1 minecraft:chest_minecart", describe((class_1867) vanilla.get(crafting)));
        // The uncrafting replacement shows only the chest as its result; the minecart that
        // uncrafting leaves in the grid (see SturdyCartsTest) is not part of it.
        assertEquals("[minecraft:chest_minecart] -> 1 minecraft:chest", describe((class_1867) vanilla.get(uncrafting)));
    }

    /**
     * Prints the ingredient list, then the result of method_8110, which is called with null; for
     * example "[minecraft:chest_minecart] -> 1 minecraft:chest".
     */
    static String describe(class_1867 recipe) {
        return recipe.method_8117() + " -> " + recipe.method_8110(null);
    }
}
