// Stand-in for Minecraft's Recipe.
package net.minecraft;

public interface class_1860<T extends class_9694> {
    boolean method_8115(T input, class_1937 world);

    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    boolean method_8113(int width, int height);

    class_1799 method_8110(class_7225.class_7874 lookup);

    /** What stays in each slot; no item of the stand-in leaves anything. */
    default class_2371<class_1799> method_8111(T input) {
        return class_2371.method_10213(input.method_59983(), class_1799.field_8037);
    }

    class_2371<class_1856> method_8117();

    String method_8112();

    boolean method_49188();

    class_1865<?> method_8119();
}
