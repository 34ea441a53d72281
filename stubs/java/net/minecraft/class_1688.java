// Stand-in for Minecraft's AbstractMinecartEntity.
package net.minecraft;

public abstract class class_1688 extends class_8836 {
    protected class_1688(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public abstract class_1689 method_7518();

    public enum class_1689 { RIDEABLE, CHEST, FURNACE, TNT, SPAWNER, HOPPER, COMMAND_BLOCK }
}
