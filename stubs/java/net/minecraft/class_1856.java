// Stand-in for Minecraft's Ingredient.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_1856(class_1792 item) {
    public static final class_1856 field_9017 = new class_1856(class_1802.field_8162);

    /** {"item": item id}; an ingredient of air is refused. */
    public static final Codec<class_1856> field_46096 = class_7923.field_41178.method_39673().fieldOf("item").xmap(item -> {
        if (item == class_1802.field_8162) throw new IllegalArgumentException("Empty ingredient not allowed");
        return new class_1856(item);
    }, class_1856::item).codec();

    public static final class_9139<class_9129, class_1856> field_48355 =
        class_1792.PACKET_CODEC.method_56432(class_1856::new, class_1856::item);

    /**
     * An empty stack never matches here, even for the empty ingredient, which in Minecraft matches
     * empty stacks.
     */
    public boolean method_8093(class_1799 stack) {
        return !stack.method_7960() && stack.method_7909() == item;
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
