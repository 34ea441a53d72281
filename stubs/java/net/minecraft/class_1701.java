// Stand-in for Minecraft's TntMinecartEntity.
package net.minecraft;

public class class_1701 extends class_1688 {
    public boolean primed;

    public class_1701(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_7516(class_1282 source) {
        // Fire and explosion are told by the damage type name here, where Minecraft checks damage
        // type tags.
        if (source.type().matches(".*(explosion|fire)")) primed = true;
        else method_54298(method_7557());
    }

    public class_1689 method_7518() { return class_1689.TNT; }
    protected class_1792 method_7557() { return class_1802.TNT_MINECART; }
}
