// Stand-in for Minecraft's ShapelessRecipe; only sent to clients here, so its JSON form is not served.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

public record class_1867(class_1799 result, class_2371<class_1856> method_8117) implements class_3955 {
    private static final class_9139<class_9129, class_2371<class_1856>> INGREDIENTS = class_9139.of((buf, ingredients) -> {
        buf.writeInt(ingredients.size());
        ingredients.forEach(ingredient -> class_1856.field_48355.encode(buf, ingredient));
    }, buf -> {
        final class_2371<class_1856> ingredients = class_2371.method_10213(buf.readInt(), class_1856.field_9017);
        ingredients.replaceAll(ingredient -> class_1856.field_48355.decode(buf));
        return ingredients;
    });

    /**
     * Sends only result and ingredients; Minecraft's shapeless recipe codec also carries group and
     * category.
     */
    private static final class_9139<class_9129, class_1867> PACKET_CODEC =
        class_9139.method_56435(class_1799.field_48349, class_1867::result, INGREDIENTS, class_1867::method_8117, class_1867::new);

    public static final class_1865<class_1867> SERIALIZER = class_2378.method_10230(
        class_7923.field_41189, class_2960.method_60656("crafting_shapeless"), new class_1865<>() {
            public MapCodec<class_1867> method_53736() {
                return MapCodec.of(json -> { throw new UnsupportedOperationException("Not served by the stand-in"); }, null);
            }

            public class_9139<class_9129, class_1867> method_56104() {
                return PACKET_CODEC;
            }
        });

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        final List<class_1856> missing = new ArrayList<>(method_8117);
        return input.stacks().stream().filter(stack -> !stack.method_7960())
            .allMatch(stack -> missing.remove(missing.stream().filter(i -> i.method_8093(stack)).findFirst().orElse(null)))
            && missing.isEmpty();
    }

    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) { return result.method_7972(); }
    public boolean method_8113(int width, int height) { return width * height >= method_8117.size(); }
    public class_1799 method_8110(class_7225.class_7874 lookup) { return result; }
    public boolean method_49188() { return true; }
    /**
     * Group and category are fixed here (empty and misc), while Minecraft's recipe returns those
     * it was built with.
     */
    public String method_8112() { return ""; }
    public class_7710 method_45441() { return class_7710.field_40251; }
    public class_1865<?> method_8119() { return SERIALIZER; }
}
