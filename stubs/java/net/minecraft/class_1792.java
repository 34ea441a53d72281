// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    /**
     * Sends the id string, not the registry index Minecraft sends.
     */
    public static final class_9139<class_9129, class_1792> PACKET_CODEC = class_9135.field_48554.method_56432(
        id -> class_7923.field_41178.method_10223(class_2960.method_60654(id)), item -> item.toString()
    );

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(this).toString();
    }
}
