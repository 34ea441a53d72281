// Stand-in for Minecraft's ComponentMap.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9323 {
    final Map<class_9334<?>, Object> components = new LinkedHashMap<>();

    public static class_9324 method_57827() { return new class_9324(); }

    @SuppressWarnings("unchecked")
    public <T> T method_57829(class_9334<? extends T> type) { return (T) components.get(type); }

    @Override
    public String toString() { return components.toString(); }

    public static class class_9324 {
        private final class_9323 built = new class_9323();

        public <T> class_9324 method_57840(class_9334<T> type, T value) {
            // Stores null too, where Minecraft's builder removes the type for a null value.
            built.components.put(type, value);
            return this;
        }

        public class_9323 method_57838() { return built; }
    }
}
