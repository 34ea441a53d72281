// Stand-in for the game's start: starts the mods, opens a world with the given packs enabled, and shows what
// breaking and crafting carts gives. Arguments: WORLD_FOLDER CART_NAME [PACK_ID ...]
package net.minecraft.server;

import eu.pb4.polymer.core.api.item.PolymerRecipe;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;

import net.braberex.sturdy_carts.SturdyCarts;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class Main {
    public static void start() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    /**
     * Unlike Minecraft's server main, which parses options and runs a dedicated server, this one
     * runs no server loop: it starts the mods, breaks one cart of each registered type, crafts
     * twice, lists the recipes sent to a player, and prints what each step gives.
     */
    public static void main(String[] args) throws IOException {
        start();
        class_7923.field_41177.entries.forEach((id, type) -> System.out.println(id + " supported: " + SturdyCarts.isSupported(type)));
        ResourceManagerHelper.BUILTIN_PACKS.forEach((id, pack) -> System.out.println("Built-in pack " + id + ": " + pack.activation()));
        class_7923.field_41189.entries.forEach((id, serializer) -> System.out.println("Recipe serializer " + id + ": " + serializer.getClass().getName()));

        final MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        for (String pack : Arrays.asList(args).subList(2, args.length)) server.enable(pack);
        System.out.println("Enabled packs: " + server.enabled);
        final class_2561 name = class_2561.method_43470(args[1]);
        final class_3222 player = new class_3222(server.world);
        class_7923.field_41177.entries.forEach((id, type) -> {
            final class_1297 cart = type.method_5883(server.world);
            cart.method_5665(name);
            if (cart instanceof class_1693 storage) storage.inventory.add(new class_1799(class_1802.CHEST));
            ((class_1688) cart).method_7516(new class_1282("player", player));
            System.out.println("Breaking " + id + " named " + name + " drops " + server.world.drops);
            server.world.drops.clear();
        });

        final class_1799 minecart = new class_1799(class_1802.MINECART);
        minecart.method_57379(class_9334.field_49631, name);
        minecart.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("Lore of " + args[1]))));
        craft(server, "that alone", 4, craft(server, "a chest above " + minecart, 1, new class_1799(class_1802.CHEST), 4, minecart));
        server.sendRecipes(player, false).forEach((id, recipe) -> {
            if (server.recipes.get(id) instanceof PolymerRecipe) System.out.println("A player without the mod gets " + id
                + " as " + recipe.getClass().getSimpleName() + ": " + recipe.method_8117() + " -> " + recipe.method_8110(null));
        });
    }

    /** Crafts from a 3x3 grid given as slot, stack, slot, ... */
    private static class_1799 craft(MinecraftServer server, String what, Object... slotsAndStacks) {
        final class_1799[] grid = new class_1799[9];
        Arrays.fill(grid, class_1799.field_8037);
        for (int i = 0; i < slotsAndStacks.length; i += 2) grid[(int) slotsAndStacks[i]] = (class_1799) slotsAndStacks[i + 1];
        final class_1799 output = server.craft(new class_9694(3, 3, Arrays.asList(grid)));
        System.out.println("Crafting " + what + " gives " + output + ", leaving " + Arrays.stream(grid).filter(s -> !s.method_7960()).toList());
        return output;
    }
}
