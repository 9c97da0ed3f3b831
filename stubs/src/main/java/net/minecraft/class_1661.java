// Stand-in for Minecraft's PlayerInventory in intermediary names (class_1661): 36 main slots and 4 armor slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>();
    public final List<class_1799> field_7548 = new ArrayList<>();

    public class_1661() {
        for (int i = 0; i < 36; i++)
            field_7547.add(new class_1799());
        for (int i = 0; i < 4; i++)
            field_7548.add(new class_1799());
    }

    public class_1799 method_5438(int slot) {
        return field_7547.get(slot);
    }

    public class_1799 method_7372(int slot) {
        return field_7548.get(slot);
    }
}
