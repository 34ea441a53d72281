// Stand-in for Minecraft's CraftingRecipeInput.
package net.minecraft;

import java.util.List;

public record class_9694(int method_59991, int method_59992, List<class_1799> stacks) {
    public class_1799 method_59984(int slot) {
        return stacks.get(slot);
    }

    public int method_59983() {
        return stacks.size();
    }

    public boolean method_59987() {
        return stacks.stream().allMatch(class_1799::method_7960);
    }
}
