// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public record class_1282(String type, class_1297 method_5529) {
    public class_1297 method_5526() {
        return method_5529;
    }
}
