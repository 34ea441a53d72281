// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.BiFunction;

import net.minecraft.class_1688.class_1689;

/**
 * Only the seven minecart types are registered here, unlike Minecraft, whose entity registry holds
 * every entity type.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1695> field_6096 = register("minecart", class_1689.RIDEABLE, class_1802.MINECART);
    public static final class_1299<class_1694> field_6126 = register("chest_minecart", class_1694::new);
    public static final class_1299<class_1695> field_6080 = register("furnace_minecart", class_1689.FURNACE, class_1802.FURNACE_MINECART);
    public static final class_1299<class_1701> field_6053 = register("tnt_minecart", class_1701::new);
    public static final class_1299<class_1700> field_6058 = register("hopper_minecart", class_1700::new);
    public static final class_1299<class_1695> field_6136 =
        register("command_block_minecart", class_1689.COMMAND_BLOCK, class_1802.COMMAND_BLOCK_MINECART);
    public static final class_1299<class_1695> field_6142 = register("spawner_minecart", class_1689.SPAWNER, class_1802.MINECART);

    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory) {
        this.factory = factory;
    }

    private static class_1299<class_1695> register(String id, class_1689 kind, class_1792 item) {
        return register(id, (type, world) -> new class_1695(type, world, kind, item));
    }

    private static <T extends class_1297> class_1299<T> register(String id, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(factory));
    }

    public T method_5883(class_1937 world) {
        return factory.apply(this, world);
    }
}
