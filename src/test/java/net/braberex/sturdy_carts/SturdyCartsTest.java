/*
 * Builds one server over a temporary folder whose datapack adds four loot tables and three test
 * recipes, enables two of the mod's packs, and checks what init registers, which items a broken
 * cart drops and which one carries its name, that crafting and uncrafting copy name and lore, and
 * how recipes are read, written and sent. The drops and craft helpers share that server: drops
 * clears the world's drop list after reading it, and craft keeps its result in crafted for the
 * next call.
 */
package net.braberex.sturdy_carts;

import static net.minecraft.class_1299.*;
import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import net.braberex.sturdy_carts.mixin.accessor.MinecartItemAccessor;
import net.braberex.sturdy_carts.mixin_accessors.ParentMinecartClass;
import net.braberex.sturdy_carts.recipe.AbstractNameAndLoreCopyingRecipe;
import net.braberex.sturdy_carts.recipe.MinecartCraftingRecipe;
import net.braberex.sturdy_carts.recipe.MinecartUncraftingRecipe;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SturdyCartsTest {
    /**
     * LOOT + "minecart" ends up as data/minecraft/loot_table/entities/minecart.json. NAMED and
     * LORE are the text a stack shows once a name, or a name and lore, were copied. FULL, with the
     * type key spliced in by start, is the test:full recipe file and also the JSON the crafting
     * codec must write back.
     */
    static final String LOOT = "minecraft/loot_table/entities/", NAMED = " {custom_name=\"Cart\"}", LORE = " {custom_name=\"Bob\", lore=[\"lore\"]}", FULL = "{'group': 'carts', 'category': 'redstone', 'show_notification': false, "
        + "'addition': {'item': 'minecraft:tnt'}, 'minecart': {'item': 'minecraft:chest_minecart'}, 'result': {'id': 'minecraft:tnt_minecart', 'count': 1}}";
    @TempDir
    static Path world;
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        Main.start();
        write(LOOT + "minecart", pools("chest_minecart", "minecart"));
        // Replacing the one "'}" adds set_count 2 to the entry, so this table drops a single stack
        // of two furnace carts.
        write(LOOT + "furnace_minecart", pools("furnace_minecart").replace("'}", "', 'functions': [{'function': 'minecraft:set_count', 'count': 2}]}"));
        // chest_minecart is listed first, which mainDropRules expects to become the main drop.
        write(LOOT + "command_block_minecart", pools("chest_minecart", "tnt_minecart", "furnace"));
        write(LOOT + "chest_minecart", pools("chest_minecart"));
        write("test/recipe/full", FULL.replace("{", "{'type': 'sturdy_carts:minecart_crafting', "));
        write("test/recipe/odd_category", "{'type': 'sturdy_carts:minecart_uncrafting', 'category': 'odd', "
            + "'minecart_composite': {'item': 'tnt'}, 'minecart': {'id': 'minecart'}, 'result': {'id': 'tnt'}}");
        write("test/recipe/no_result", "{'type': 'sturdy_carts:minecart_crafting', 'addition': {'item': 'tnt'}, 'minecart': {'item': 'minecart'}}");
        server = new MinecraftServer(world);
        server.enable("sturdy_carts:keep_minecart_names");
        server.enable("sturdy_carts:uncraft_minecarts");
    }

    static void write(String file, String json) throws Exception {
        final Path path = world.resolve("datapacks/test/data/" + file + ".json");
        Files.createDirectories(path.getParent());
        Files.writeString(path, json);
    }

    static String pools(String... items) {
        return "{'pools': [" + String.join(", ", Arrays.stream(items)
            .map(item -> "{'rolls': 1, 'entries': [{'type': 'minecraft:item', 'name': '" + item + "'}]}").toList()) + "]}";
    }

    /** Breaks a cart named "Cart" (a storage cart holding 3 TNT) and returns what dropped. */
    static String drops(MinecraftServer server, class_1299<?> type) {
        final class_1688 cart = (class_1688) type.method_5883(server.world);
        cart.method_5665(class_2561.method_43470("Cart"));
        if (cart instanceof class_1693 storage) storage.inventory.add(new class_1799(TNT, 3));
        cart.method_7516(new class_1282("player", null));
        // The world and its drop list are shared, so the list is cleared after reading, or the
        // next call would see these stacks too.
        final String drops = server.world.drops.toString();
        server.world.drops.clear();
        return drops;
    }

    static String drops(class_1299<?> type) {
        return drops(server, type);
    }

    @Test
    void initRegistersWhatTheModOffers() {
        class_7923.field_41177.entries.values().forEach(type -> assertTrue(SturdyCarts.isSupported(type)));
        // BUILTIN_PACKS keeps insertion order, so this also fixes the order in which init
        // registers the packs; a pack is listed only when the mod has its resourcepacks folder.
        assertEquals("[sturdy_carts:fragile_carts, sturdy_carts:keep_minecart_names, sturdy_carts:uncraft_minecarts]",
            ResourceManagerHelper.BUILTIN_PACKS.keySet().toString());
        ResourceManagerHelper.BUILTIN_PACKS.values().forEach(pack -> assertEquals("NORMAL", pack.activation().name()));
        assertSame(MinecartCraftingRecipe.SERIALIZER, class_7923.field_41189.method_10223(MinecartCraftingRecipe.ID));
        assertSame(MinecartUncraftingRecipe.SERIALIZER, class_7923.field_41189.method_10223(MinecartUncraftingRecipe.ID));
        assertInstanceOf(ParentMinecartClass.class, field_6126.method_5883(server.world));
        assertInstanceOf(MinecartItemAccessor.class, MINECART);
        assertThrows(IllegalArgumentException.class, SturdyCarts::addSupport);
        assertFalse(SturdyCarts.addSupport(field_6096));
    }

    @Test
    void breakingCartsDropsTheirLootTables() throws Exception {
        // Nothing is written under none, so no table from start applies here, and fragile_carts is
        // still off for the first check.
        final MinecraftServer fragile = new MinecraftServer(world.resolve("none"));
        assertEquals("[1 minecraft:furnace_minecart" + NAMED + "]", drops(fragile, field_6080));
        fragile.enable("sturdy_carts:fragile_carts");
        assertEquals("[1 minecraft:furnace, 1 minecraft:minecart" + NAMED + "]", drops(fragile, field_6080));
        assertEquals("[1 minecraft:tnt, 1 minecraft:minecart" + NAMED + "]", drops(fragile, field_6053));
        // field_6136 has a table from start, yet this world, made with null, drops just the
        // unnamed cart itself.
        final class_1688 noServer = field_6136.method_5883(new class_1937(null));
        noServer.method_7516(new class_1282("player", null));
        assertEquals("[1 minecraft:command_block_minecart]", noServer.method_37908().drops.toString());
        // the chest minecart's own chest is skipped only when a loot table decided its drops
        assertEquals("[1 minecraft:chest_minecart" + NAMED + ", 3 minecraft:tnt]", drops(field_6126));
        // No table from start matches this cart, so, by the rule above, its hopper isn't skipped
        // and drops after the 3 TNT.
        assertEquals("[1 minecraft:minecart" + NAMED + ", 3 minecraft:tnt, 1 minecraft:hopper]", drops(field_6058));
    }

    /**
     * Traced on the start tables: the furnace_minecart one yields one stack of 2, so nothing is
     * named; command_block_minecart lists chest_minecart, tnt_minecart, furnace, and the chest
     * cart is named and dropped last; minecart lists chest_minecart then minecart, and the
     * minecart is named, again last.
     */
    @Test
    void mainDropRules() {
        // a stack of more than one is never the main drop; with no single cart there is none
        assertEquals("[2 minecraft:furnace_minecart]", drops(field_6080));
        // with no own-type cart, the first other one is the main drop
        assertEquals("[1 minecraft:tnt_minecart, 1 minecraft:furnace, 1 minecraft:chest_minecart" + NAMED + "]", drops(field_6136));
        // an own-type cart wins over an earlier other cart, which drops too
        assertEquals("[1 minecraft:chest_minecart, 1 minecraft:minecart" + NAMED + "]", drops(field_6096));
    }

    /** Crafts from a 3x3 grid: slot, item or stack, slot, ... and tells what it gave and left. */
    static String craft(Object... slotsAndItems) {
        final List<class_1799> grid = new ArrayList<>(Collections.nCopies(9, class_1799.field_8037));
        for (int i = 0; i < slotsAndItems.length; i += 2) {
            // An odd argument count fails on this index; a bare item becomes a stack of one, while
            // a stack goes in as it is, so its name and lore reach the recipe.
            final Object item = slotsAndItems[i + 1];
            grid.set((int) slotsAndItems[i], item instanceof class_1792 plain ? new class_1799(plain) : (class_1799) item);
        }
        // server.craft works on grid itself, so the leaving list shows what the craft left behind,
        // such as the minecart that uncrafting gives back.
        crafted = server.craft(new class_9694(3, 3, grid));
        return crafted + " leaving " + grid.stream().filter(stack -> !stack.method_7960()).toList();
    }

    static class_1799 crafted;

    @Test
    void craftingAndUncraftingKeepNameAndLore() {
        final class_1799 bob = new class_1799(MINECART);
        bob.method_57379(class_9334.field_49631, class_2561.method_43470("Bob"));
        bob.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("lore"))));
        assertEquals("1 minecraft:chest_minecart" + LORE + " leaving []", craft(1, CHEST, 4, bob));
        assertEquals("1 minecraft:chest leaving [1 minecraft:minecart" + LORE + "]", craft(4, crafted));
        // All six grids are crafted before the loop. Moving the pair off slots 1 and 4, swapping
        // its items or adding a third item gives no result, which prints as text starting with
        // "empty".
        for (String noMatch : List.of(craft(3, CHEST, 4, MINECART), craft(1, MINECART, 4, CHEST), craft(1, CHEST, 4, MINECART, 8, TNT),
                craft(6, CHEST, 7, MINECART), craft(0, TNT, 4, CHEST_MINECART), craft(4, CHEST_MINECART, 8, CHEST))) {
            assertTrue(noMatch.startsWith("empty"), noMatch);
        }
    }

    @Test
    void recipesReadFromAndWrittenToJsonAndPackets() {
        final MinecartCraftingRecipe full = (MinecartCraftingRecipe) server.recipes.get(class_2960.method_60655("test", "full"));
        assertEquals("[carts, REDSTONE, false]", List.of(full.method_8112(), full.method_45441(), full.method_49188()).toString());
        final JsonObject written = new JsonObject();
        MinecartCraftingRecipe.CODEC.encode(full, written);
        // JsonObject equality ignores key order, and FULL has no type key, so the codec writes the
        // fields but not the type.
        assertEquals(JsonParser.parseString(FULL), written);
        final var odd = (AbstractNameAndLoreCopyingRecipe) server.recipes.get(class_2960.method_60655("test", "odd_category"));
        // The unknown category 'odd' doesn't reject the recipe; it reads as
        // class_7710.field_40251.
        assertEquals(class_7710.field_40251, odd.method_45441());
        // test:no_result lacks a result and must not be loaded at all.
        assertFalse(server.recipes.containsKey(class_2960.method_60655("test", "no_result")));
        // Each recipe sent for (null, true) must match the loaded one with the same id, as
        // compared by props.
        server.sendRecipes(null, true).forEach((id, received) -> assertEquals(props(server.recipes.get(id)), props(received)));
    }

    /**
     * A recipe that isn't a MinecartCraftingRecipe is cast to MinecartUncraftingRecipe, so any
     * other type throws ClassCastException here.
     */
    static String props(class_1860<?> recipe) {
        return recipe.getClass() + "" + ((AbstractNameAndLoreCopyingRecipe) recipe).commonProps
            + (recipe instanceof MinecartCraftingRecipe crafting ? crafting.props : ((MinecartUncraftingRecipe) recipe).props);
    }
}
