/*
 * Chooses the main item a supported minecart entity yields by rolling that entity type's loot
 * table. replaceMainItem, called from the mixins, filters by type. replaceMainItemImpl rolls the
 * table, picks one single cart item and passes every other stack to the entity's method_5775, with
 * getLootTable supplying the table.
 */
package net.braberex.sturdy_carts.mixin_helper;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1282;
import net.minecraft.class_1688;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1808;
import net.minecraft.class_181;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8567;
import net.minecraft.server.MinecraftServer;
import net.braberex.sturdy_carts.SturdyCarts;
import net.braberex.sturdy_carts.mixin.accessor.MinecartItemAccessor;

import org.jetbrains.annotations.NotNull;

public class Util {
    private Util() { }

    /**
     * Takes Object so mixin code can pass this; non-class_1688 instances, unsupported types and an
     * empty result from the impl all keep original.
     */
    public static class_1792 replaceMainItem(Object instance, class_1792 original, class_1282 source) {
        if (
            instance instanceof class_1688 minecartEntity &&
            SturdyCarts.isSupported(minecartEntity.method_5864())
        ) {
            Optional<class_1792> mainItem = Util.replaceMainItemImpl(minecartEntity, source);
            if (mainItem.isPresent()) return mainItem.get();
        }

        return original;
    }


    private static Optional<class_1792> replaceMainItemImpl(class_1688 minecartEntity, class_1282 source) {
        final class_52 lootTable;
        // field_948 is compared by identity; getLootTable returns it when it cannot look anything
        // up, and then original is kept.
        if ((lootTable = getLootTable(minecartEntity)) == class_52.field_948)  return Optional.empty();
        final class_8567.class_8568 lootParamsBuilder =
            new class_8567.class_8568((class_3218) minecartEntity.method_37908())
                .method_51874(class_181.field_1226, minecartEntity)
                .method_51874(class_181.field_24424, minecartEntity.method_19538())
                .method_51874(class_181.field_1231, source)
                .method_51877(class_181.field_1230, source.method_5529())
                .method_51877(class_181.field_1227, source.method_5526())
                ;
        final List<class_1799> loot = lootTable.method_51878(lootParamsBuilder.method_51875(class_173.field_1173));

        class_1808 keptMinecartItem = null;
        class_1799 someCartStack = null;

        // keep a single cart of this minecart's own type, else the first other single cart; drop everything else
        Iterator<class_1799> lootItr = loot.iterator();
        while (lootItr.hasNext()) {
            class_1799 stack = lootItr.next();
            // Only count-1 stacks can be picked; a stack of two carts goes to method_5775 like
            // other loot.
            if (stack.method_7947() == 1) {
                if (stack.method_7909() instanceof class_1808 minecartItem) {
                    if (((MinecartItemAccessor) minecartItem).sturdy_carts$getType() == minecartEntity.method_7518()) {
                        keptMinecartItem = minecartItem;
                        lootItr.remove();
                        break;
                    } else if (someCartStack == null) {
                        someCartStack = stack;
                        lootItr.remove();
                        continue;
                    }
                }
            }
            // Also reached by any cart of another type after the first one is already held.
            minecartEntity.method_5775(stack);
        }

        while (lootItr.hasNext()) {
            minecartEntity.method_5775(lootItr.next());
        }

        // Never empty here, so the original item is replaced even when no cart dropped, by
        // class_1802.field_8162.
        if (keptMinecartItem == null) return Optional.of(
            someCartStack == null ? class_1802.field_8162 : someCartStack.method_7909()
        );

        // Example: loot [other cart x1, cart whose type matches method_7518 x1, item x3] holds the
        // other cart, keeps the matching cart and breaks, passes the x3 stack in the second loop,
        // then the other cart here.
        if(someCartStack != null) {
            minecartEntity.method_5775(someCartStack);
        }

        return Optional.of(keptMinecartItem);
    }

    @NotNull
    public static class_52 getLootTable(class_1688 minecartEntity) {
        final MinecraftServer minecraftServer;
        if (
                minecartEntity.method_37908() == null ||
                        (minecraftServer = minecartEntity.method_37908().method_8503()) == null
        ) {
            return class_52.field_948;
        }
        // The key is in class_7924.field_50079, built from the entity type's id with "entities/"
        // passed to method_45138.
        final class_2960 entityId = class_7923.field_41177.method_10221(minecartEntity.method_5864());
        final class_5321<class_52> lootTableKey = class_5321.method_29179(
            class_7924.field_50079,
            entityId.method_45138("entities/")
        );
        return minecraftServer.method_58576().method_58295(lootTableKey);
    }
}
