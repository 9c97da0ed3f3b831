// Stand-in for Cloth Config's built screen: saving hands each value to its save consumer.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Closing reopens the parent without saving; values reach their save consumers only through
 * saveAll.
 */
public class ClothConfigScreen extends class_437 {
    private final class_437 parent;
    public final List<AbstractConfigListEntry<?>> entries;

    public ClothConfigScreen(class_437 parent, class_2561 title, List<AbstractConfigListEntry<?>> entries) {
        super(title);
        this.parent = parent;
        this.entries = entries;
    }

    public void saveAll() { entries.forEach(AbstractConfigListEntry::save); }

    @Override
    public void method_25419() { field_22787.method_1507(parent); }
}
