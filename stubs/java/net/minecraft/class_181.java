// Stand-in for Minecraft's LootContextParameters; each one is also its own parameter type.
package net.minecraft;

public final class class_181<T> {
    public static final class_181<class_1297> field_1226 = new class_181<>();
    public static final class_181<class_243> field_24424 = new class_181<>();
    public static final class_181<class_1282> field_1231 = new class_181<>();
    public static final class_181<class_1297> field_1230 = new class_181<>();
    public static final class_181<class_1297> field_1227 = new class_181<>();
}
