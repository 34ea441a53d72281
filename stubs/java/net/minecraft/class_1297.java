// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private class_2561 customName;
    public boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    /**
     * Always gives (0, 64, 0) here, unlike Minecraft, where an entity's position follows the
     * entity.
     */
    public class_243 method_19538() { return new class_243(0, 64, 0); }
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_31472() { removed = true; }

    public void method_5775(class_1799 stack) {
        if (!stack.method_7960()) world.drops.add(stack);
    }
}
