package net.braberex.sturdy_carts;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.VersionParsingException;
import net.fabricmc.loader.api.metadata.version.VersionPredicate;

public class Util {
    private Util() { }

    /**
     * True when the loader has the mod and its version satisfies the predicate. A predicate that
     * can't be parsed is logged and counts as not loaded.
     */
    public static boolean isModLoaded(String modId, String versionPredicate) {
        return FabricLoader.getInstance().getModContainer(modId).map(mod -> {
            try {
                return VersionPredicate.parse(versionPredicate).test(mod.getMetadata().getVersion());
            } catch (VersionParsingException e) {
                SturdyCarts.LOGGER.error("Invalid version predicate {}", versionPredicate, e);
                return false;
            }
        }).orElse(false);
    }
}
