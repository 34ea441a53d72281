// Stand-in for Minecraft's DefaultedList.
package net.minecraft;

import java.util.*;

public class class_2371<E> extends ArrayList<E> {
    private class_2371(Collection<E> values) {
        super(values);
    }

    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) {
        return new class_2371<>(List.of(values));
    }

    /**
     * Growable here; Minecraft's ofSize list cannot change size.
     */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(Collections.nCopies(size, defaultValue));
    }
}
