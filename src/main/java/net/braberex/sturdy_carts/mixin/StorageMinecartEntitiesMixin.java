/*
 * Hooks dropItems in both target classes at its first call to the StorageMinecartEntity dropItems,
 * then asks the entity through ParentMinecartClass whether to stop there. If the answer is true,
 * the rest of dropItems is skipped, so only the drops the superclass already made remain.
 */
package net.braberex.sturdy_carts.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_1694;
import net.minecraft.class_1700;
import net.minecraft.class_1937;
import net.braberex.sturdy_carts.mixin_accessors.ParentMinecartClass;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_1694.class, class_1700.class})
public abstract class StorageMinecartEntitiesMixin extends class_1688 {
    // Mixin classes are never constructed, so this constructor only satisfies the superclass
    // constructor and throws if it is ever reached.
    protected StorageMinecartEntitiesMixin(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
        throw new IllegalStateException("StorageMinecartEntitiesMixin's dummy mixin called!");
    }

    // Runs right after the super dropItems call and skips the child's own loot when the parent says so
    @Inject(
        method = "dropItems",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/entity/vehicle/StorageMinecartEntity;dropItems(Lnet/minecraft/entity/damage/DamageSource;)V",
            ordinal = 0,
            shift = At.Shift.AFTER
        ),
        cancellable = true
    )
    private void postCallSuper(class_1282 damageSource, CallbackInfo ci) {
        // Cancelling returns from dropItems early; drops made by the superclass call have already
        // happened and are kept.
        if (((ParentMinecartClass) this).shouldCancelChildLoot()) {
            ci.cancel();
        }
    }
}
