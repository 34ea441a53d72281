// Stand-in for Fabric Loader's VersionPredicate.
package net.fabricmc.loader.api.metadata.version;

import java.util.function.Predicate;

import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.VersionParsingException;

public interface VersionPredicate extends Predicate<Version> {
    /**
     * Reads only comparison operators; Fabric Loader also accepts ~, ^, x wildcards and ranges.
     */
    static VersionPredicate parse(String predicate) throws VersionParsingException {
        final String operator = predicate.replaceAll("^([<>]?=?).*", "$1");
        final Version bound = Version.parse(predicate.substring(operator.length()));
        return version -> {
            final int comparison = version.compareTo(bound);
            return switch (operator) {
                case ">=" -> comparison >= 0;
                case ">" -> comparison > 0;
                case "<=" -> comparison <= 0;
                case "<" -> comparison < 0;
                default -> comparison == 0;
            };
        };
    }
}
