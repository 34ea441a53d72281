// Stand-in for Fabric Loader's Version: dotted numbers; what follows '+' is ignored.
package net.fabricmc.loader.api;

import java.util.Arrays;

public record Version(int[] numbers) implements Comparable<Version> {
    /**
     * Non-numeric parts such as pre-release tags fail here, unlike Fabric Loader.
     */
    public static Version parse(String text) throws VersionParsingException {
        try {
            return new Version(Arrays.stream(text.split("\\+")[0].split("\\.")).mapToInt(Integer::parseInt).toArray());
        } catch (NumberFormatException e) {
            throw new VersionParsingException("Invalid version: " + text);
        }
    }

    @Override
    public int compareTo(Version other) {
        final int length = Math.max(numbers.length, other.numbers.length);
        return Arrays.compare(Arrays.copyOf(numbers, length), Arrays.copyOf(other.numbers, length));
    }
}
