// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    /**
     * Collects dropped stacks instead of spawning item entities.
     */
    public final List<class_1799> drops = new ArrayList<>();
    public final Random random = new Random();
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
