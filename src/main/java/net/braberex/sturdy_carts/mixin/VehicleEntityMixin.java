package net.braberex.sturdy_carts.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1282;
import net.minecraft.class_8836;
import net.minecraft.class_1792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_8836.class)
abstract class VehicleEntityMixin {
    /**
     * Hands the value of the asItem() call inside killAndDropSelf, with the damage source, to
     * replaceMainItem. Mixin renames this handler, so children override replaceMainItem instead.
     */
    @ModifyExpressionValue(method = "killAndDropSelf",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/entity/vehicle/VehicleEntity;asItem()Lnet/minecraft/item/Item;"
        )
    )
    private class_1792 modifyMainItem(class_1792 original, class_1282 source) {
        return replaceMainItem(original, source);
    }

    /**
     * The item that the vehicle drops as itself. The base keeps the original.
     */
    protected class_1792 replaceMainItem(class_1792 original, class_1282 source) {
        return original;
    }
}
