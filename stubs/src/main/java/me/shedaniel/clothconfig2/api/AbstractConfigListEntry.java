// Stand-in for Cloth Config's AbstractConfigListEntry: a value edited on the screen, then saved.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

public class AbstractConfigListEntry<T> {
    private final Consumer<T> saveConsumer;
    public T value;

    AbstractConfigListEntry(T value, Consumer<T> saveConsumer) {
        this.value = value;
        this.saveConsumer = saveConsumer;
    }

    public void save() { saveConsumer.accept(value); }
}
