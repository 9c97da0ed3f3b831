// Stand-in for Minecraft's PlayerEntity (class_1657): a player with its inventory and open menu.
package net.minecraft;

public class class_1657 {
    private final class_1661 inventory;
    public class_1703 field_7512 = new class_1723();

    public class_1657(class_1661 inventory) { this.inventory = inventory; }
    public class_1661 method_31548() { return inventory; }
    public class_1799 method_6047() { return inventory.method_5438(inventory.field_7545); }
    public class_1799 method_6079() { return inventory.field_7544.get(0); }
    public class_1799 method_6118(class_1304 slot) { return inventory.method_7372(slot.ordinal()); }
}
