// Stand-in for Minecraft's ChestMinecartEntity, in its shape from before 1.20.3.
package net.minecraft;

public class class_1694 extends class_1693 {
    public class_1694(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_7516(class_1282 source) {
        super.method_7516(source);
        method_5775(new class_1799(class_1802.CHEST));
    }

    public class_1689 method_7518() { return class_1689.CHEST; }
}
