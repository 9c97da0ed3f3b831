/*
 * Provides a widget that is sized through a small builder and reacts to clicks only by running the
 * callback it was built with. Its position starts at 0,0, so whoever owns it must move it before a
 * click can land on it.
 */
package com.ralriro.togenc.util;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * An invisible click area: the screen draws its rows and items itself and places this button over
 * them every frame.
 */
public class ButtonWidget extends AbstractWidget {
    private final OnPress onPress;

    protected ButtonWidget(int width, int height, Component message, OnPress onPress) {
        super(0, 0, width, height, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // The button passes itself to the callback, so one callback shared by several buttons can
        // tell which button was pressed.
        onPress.onPress(this);
    }

    /**
     * Left empty, so only what the screen itself draws beneath this area is visible.
     */
    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
    }

    public interface OnPress {
        void onPress(ButtonWidget button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * 150 by 20 is used whenever size() is not called before build().
         */
        private int width = 150;
        private int height = 20;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ButtonWidget build() {
            // Each call makes a new widget with the builder's current values, so one builder can
            // produce several buttons.
            return new ButtonWidget(width, height, message, onPress);
        }
    }
}
