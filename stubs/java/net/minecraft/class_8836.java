// Stand-in for Minecraft's VehicleEntity.
package net.minecraft;

public abstract class class_8836 extends class_1297 {
    protected class_8836(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_7516(class_1282 source) {
        method_54298(method_7557());
    }

    protected void method_54298(class_1792 item) {
        // No doEntityDrops game rule check here, unlike Minecraft.
        method_31472();
        final class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49631, method_5797());
        method_5775(stack);
    }

    protected abstract class_1792 method_7557();
}
