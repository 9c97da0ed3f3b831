// Stand-in for Minecraft's PlayerInventory (class_1661): main, armor (feet to head) and offhand slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * method_5438 indexes only the 36 main slots, not the game's combined index over main, armor and
 * offhand.
 */
public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> field_7548 = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
    public final List<class_1799> field_7544 = new ArrayList<>(List.of(class_1799.field_8037));
    public int field_7545;

    public class_1799 method_5438(int slot) { return field_7547.get(slot); }
    public class_1799 method_7372(int slot) { return field_7548.get(slot); }
}
