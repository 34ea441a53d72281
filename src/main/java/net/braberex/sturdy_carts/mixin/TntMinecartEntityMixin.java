/*
 * Injects into killAndDropSelf of class_1701 so that the item returned by its asItem() call is
 * passed through Util.replaceMainItem instead of being used directly.
 */
package net.braberex.sturdy_carts.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1701;
import net.minecraft.class_1792;
import net.braberex.sturdy_carts.mixin_helper.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1701.class)
abstract class TntMinecartEntityMixin extends class_1297 {
    /**
     * Exists only because the mixin extends class_1297, whose constructor takes arguments; the
     * mixin is never constructed, so reaching it throws.
     */
    private TntMinecartEntityMixin() {
        //noinspection ConstantConditions
        super(null, null);
        throw new IllegalStateException("AbstractMinecartEntityMixin's dummy constructor called!");
    }

    @ModifyExpressionValue(method = "killAndDropSelf",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/entity/vehicle/TntMinecartEntity;asItem()Lnet/minecraft/item/Item;"
        )
    )
    private class_1792 replaceMainItem(class_1792 original, class_1282 source) {
        return Util.replaceMainItem(this, original, source);
    }
}
