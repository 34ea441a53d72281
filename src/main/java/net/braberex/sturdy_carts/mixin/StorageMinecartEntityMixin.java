package net.braberex.sturdy_carts.mixin;

import net.minecraft.class_1688;
import net.minecraft.class_1693;
import net.minecraft.class_52;
import net.braberex.sturdy_carts.SturdyCarts;
import net.braberex.sturdy_carts.mixin_accessors.ParentMinecartClass;
import net.braberex.sturdy_carts.mixin_helper.Util;

import org.spongepowered.asm.mixin.Mixin;

/**
 * The parent of the chest and hopper minecarts, which StorageMinecartEntitiesMixin asks.
 */
@Mixin(class_1693.class)
abstract class StorageMinecartEntityMixin implements ParentMinecartClass {
    /**
     * True when the parent's drops came from the cart's loot table: its type is supported and the
     * server has a loot table for it.
     */
    @Override
    public boolean shouldCancelChildLoot() {
        final class_1688 minecartEntity = (class_1688) (Object) this;
        return SturdyCarts.isSupported(minecartEntity.method_5864())
            && Util.getLootTable(minecartEntity) != class_52.field_948;
    }
}
