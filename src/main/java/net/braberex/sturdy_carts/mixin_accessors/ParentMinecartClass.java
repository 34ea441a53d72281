/*
 * Lets the mixin ask whether a minecart should skip its own loot.
 */
package net.braberex.sturdy_carts.mixin_accessors;

public interface ParentMinecartClass {
    boolean shouldCancelChildLoot();
}
