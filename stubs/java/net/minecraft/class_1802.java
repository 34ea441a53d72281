// Stand-in for Minecraft's Items.
package net.minecraft;

import net.minecraft.class_1688.class_1689;

public class class_1802 {
    static final class_2378<class_1792> REGISTRY = new class_2378<>();

    /**
     * Only these eleven items exist here, unlike Minecraft's full item list.
     */
    public static final class_1792 field_8162 = register("air", new class_1792()),
        MINECART = register("minecart", new class_1808(class_1689.RIDEABLE)),
        CHEST_MINECART = register("chest_minecart", new class_1808(class_1689.CHEST)),
        FURNACE_MINECART = register("furnace_minecart", new class_1808(class_1689.FURNACE)),
        TNT_MINECART = register("tnt_minecart", new class_1808(class_1689.TNT)),
        HOPPER_MINECART = register("hopper_minecart", new class_1808(class_1689.HOPPER)),
        COMMAND_BLOCK_MINECART = register("command_block_minecart", new class_1808(class_1689.COMMAND_BLOCK)),
        CHEST = register("chest", new class_1792()),
        FURNACE = register("furnace", new class_1792()),
        TNT = register("tnt", new class_1792()),
        HOPPER = register("hopper", new class_1792());

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(REGISTRY, class_2960.method_60656(id), item);
    }
}
