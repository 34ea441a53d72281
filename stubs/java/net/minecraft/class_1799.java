// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    /** {"id": item id, "count": 1 when missing} */
    public static final Codec<class_1799> field_51397 = RecordCodecBuilder.<class_1799>mapCodec(instance -> instance.group(
        class_7923.field_41178.method_39673().fieldOf("id").forGetter(class_1799::method_7909),
        Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
    ).apply(instance, class_1799::new)).codec();

    /**
     * Writes only item and count, leaving out the components that Minecraft's stack packet codec
     * also sends.
     */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56435(
        class_1792.PACKET_CODEC, class_1799::method_7909, class_9135.INT, class_1799::method_7947, class_1799::new
    );

    private final class_1792 item;
    private int count;
    private final class_9323 components = new class_9323();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public class_9323 method_57353() { return components; }
    public void method_57365(class_9323 from) { components.components.putAll(from.components); }

    public class_1799 method_7972() {
        // An empty stack is copied too, where Minecraft gives back its shared empty stack.
        final class_1799 copy = new class_1799(item, count);
        copy.method_57365(components);
        return copy;
    }

    public <T> void method_57379(class_9334<T> type, T value) {
        if (value == null) components.components.remove(type);
        else components.components.put(type, value);
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item + (components.components.isEmpty() ? "" : " " + components);
    }
}
