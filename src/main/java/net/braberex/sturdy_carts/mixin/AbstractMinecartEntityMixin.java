/*
 * Overrides VehicleEntityMixin's replaceMainItem hook on class_1688 with Util.replaceMainItem,
 * which keeps original unless the entity's type is supported and its loot table yields a
 * replacement.
 */
package net.braberex.sturdy_carts.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.braberex.sturdy_carts.mixin_helper.Util;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1688.class)
abstract class AbstractMinecartEntityMixin extends VehicleEntityMixin {
    @Override
    protected class_1792 replaceMainItem(class_1792 original, class_1282 source) {
        return Util.replaceMainItem(this, original, source);
    }
}
