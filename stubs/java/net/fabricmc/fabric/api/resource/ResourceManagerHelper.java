// Stand-in for Fabric API's ResourceManagerHelper.
package net.fabricmc.fabric.api.resource;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;

public final class ResourceManagerHelper {
    public record Pack(Path root, ResourcePackActivationType activation) { }

    public static final Map<class_2960, Pack> BUILTIN_PACKS = new LinkedHashMap<>();

    /** The pack's files are the folder resourcepacks/(the id's path) of the mod; false when it has none. */
    public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, ResourcePackActivationType activation) {
        return container.findPath("resourcepacks/" + id.path())
            .map(root -> BUILTIN_PACKS.put(id, new Pack(root, activation)) == null).orElse(false);
    }
}
