// Stand-in for Fabric Loader's ModContainer.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public record ModContainer(Path root, JsonObject json, Version version) {
    /**
     * Only the version is offered, unlike Fabric Loader's full metadata.
     */
    public ModMetadata getMetadata() {
        return () -> version;
    }

    public Optional<Path> findPath(String file) {
        return Optional.of(root.resolve(file)).filter(Files::exists);
    }
}
