// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, String> field_48554 = class_9139.of(class_9129::method_10814, class_9129::method_19772);
    class_9139<class_9129, Boolean> field_48547 = class_9139.of(class_9129::writeBoolean, class_9129::readBoolean);
    class_9139<class_9129, Integer> INT = class_9139.of(class_9129::writeInt, class_9129::readInt);
}
