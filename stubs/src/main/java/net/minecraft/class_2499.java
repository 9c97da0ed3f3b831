// Stand-in for Minecraft's NbtList in intermediary names (class_2499): a list of compounds.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2487> {
    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() ? get(index) : new class_2487();
    }
}
