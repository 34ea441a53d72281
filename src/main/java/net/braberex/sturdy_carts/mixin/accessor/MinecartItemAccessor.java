/*
 * Exposes the type field of class_1808 so Util can compare a looted item's value with the entity's
 * method_7518 result.
 */
package net.braberex.sturdy_carts.mixin.accessor;

import net.minecraft.class_1688;
import net.minecraft.class_1808;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1808.class)
public interface MinecartItemAccessor {
    @Accessor("type")
    class_1688.class_1689 sturdy_carts$getType();
}
