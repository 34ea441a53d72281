// Stand-in for Minecraft's StorageMinecartEntity, in its shape from before 1.20.3.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1693 extends class_1688 {
    public final List<class_1799> inventory = new ArrayList<>();

    protected class_1693(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_7516(class_1282 source) {
        super.method_7516(source);
        // Unlike Minecraft, this skips the doEntityDrops check and scatters nothing.
        inventory.forEach(this::method_5775);
    }

    protected class_1792 method_7557() { return class_1802.MINECART; }
}
