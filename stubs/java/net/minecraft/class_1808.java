// Stand-in for Minecraft's MinecartItem.
package net.minecraft;

/**
 * Unlike Minecraft's, this item takes no item settings and places no cart when used.
 */
public class class_1808 extends class_1792 {
    private final class_1688.class_1689 type;

    public class_1808(class_1688.class_1689 type) {
        this.type = type;
    }
}
