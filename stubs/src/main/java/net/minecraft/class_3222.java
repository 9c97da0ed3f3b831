// Stand-in for Minecraft's ServerPlayerEntity in intermediary names (class_3222): the server's player with its inventory and open menu.
package net.minecraft;

public class class_3222 {
    private final class_1661 inventory;
    private class_1799 offHand = new class_1799();
    public class_1703 field_7512 = new class_1723();
    public int selectedSlot;

    public class_3222(class_1661 inventory) {
        this.inventory = inventory;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(selectedSlot);
    }

    public class_1799 method_6079() {
        return offHand;
    }
}
