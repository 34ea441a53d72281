// Stand-in for Minecraft's LootContextParameterSet.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_8567(class_3218 world, Map<class_181<?>, Object> parameters) {
    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_181<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_181<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        public <T> class_8568 method_51877(class_181<T> parameter, T value) {
            return value == null ? this : method_51874(parameter, value);
        }

        /**
         * The context type is not checked here; Minecraft throws when a required parameter is
         * missing.
         */
        public class_8567 method_51875(class_173 type) {
            return new class_8567(world, parameters);
        }
    }
}
