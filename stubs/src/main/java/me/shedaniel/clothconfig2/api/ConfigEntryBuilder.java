// Stand-in for Cloth Config's ConfigEntryBuilder and entry builders; display-only settings are not kept.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Built entries keep only their start value and save consumer, so the default value is dropped and
 * there is no reset to it as in Cloth Config.
 */
public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) { return new FieldBuilder<>(value); }
    public FieldBuilder<List<String>> startStrList(class_2561 name, List<String> value) { return new FieldBuilder<>(value); }

    public static class FieldBuilder<T> {
        private final T value;
        private Consumer<T> saveConsumer = value -> {};

        FieldBuilder(T value) { this.value = value; }
        public FieldBuilder<T> setTooltip(class_2561... tooltip) { return this; }
        public FieldBuilder<T> setDefaultValue(T defaultValue) { return this; }
        public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
        public AbstractConfigListEntry<T> build() { return new AbstractConfigListEntry<>(value, saveConsumer); }
    }
}
