/*
 * Builds a Cloth Config screen with one general category holding two entries: a curse toggle and a
 * string-list blacklist. Each entry opens with the current value in `HandlerConfig.COMMON`, can be
 * reset to the matching `HandlerConfig.Common` default, and writes the edited value back through
 * its save consumer.
 */
package com.ralriro.togenc.handler;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class HandlerClothConfig {
    public class_437 getConfigScreen(class_437 parent, boolean isTransparent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.cloth-config.togenc.title"));
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("config.cloth-config.togenc.category.general"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The toggle starts from the live value, so reopening the screen shows what was last
        // saved; the save consumer only runs when the screen saves.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.cloth-config.togenc.allowCurses"), HandlerConfig.COMMON.allowToggleCurses)
                .setTooltip(class_2561.method_43471("config.cloth-config.togenc.allowCurses.tooltip"))
                .setDefaultValue(HandlerConfig.Common.dv_allowCurses)
                .setSaveConsumer(newValue -> HandlerConfig.COMMON.allowToggleCurses = newValue)
                .build());

        // On save, the field is replaced with the new list from the entry rather than updated in
        // place.
        general.addEntry(entryBuilder.startStrList(class_2561.method_43471("config.cloth-config.togenc.blackList"), HandlerConfig.COMMON.blackList)
                .setTooltip(class_2561.method_43471("config.cloth-config.togenc.blackList.tooltip"))
                .setDefaultValue(HandlerConfig.Common.dv_blackList)
                .setSaveConsumer(newValue -> HandlerConfig.COMMON.blackList = newValue)
                .build());
        // Transparency is set on the builder just before `build()`, so it applies to the screen
        // being returned.
        return builder.setTransparentBackground(isTransparent).build();
    }
}
