// Stand-in for Minecraft's DataComponentTypes; each one is also its own component type.
package net.minecraft;

public record class_9334<T>(String name) {
    public static final class_9334<class_2561> field_49631 = new class_9334<>("custom_name");
    public static final class_9334<class_9290> field_49632 = new class_9334<>("lore");

    @Override
    public String toString() {
        return name;
    }
}
