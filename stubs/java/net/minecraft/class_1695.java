// Stand-in for Minecraft's MinecartEntity; it also serves the furnace, command block and spawner minecarts.
package net.minecraft;

public class class_1695 extends class_1688 {
    private final class_1689 kind;
    private final class_1792 item;

    public class_1695(class_1299<?> type, class_1937 world, class_1689 kind, class_1792 item) {
        super(type, world);
        this.kind = kind;
        this.item = item;
    }

    public class_1689 method_7518() { return kind; }
    protected class_1792 method_7557() { return item; }
}
