// Stand-in for Minecraft's AbstractWidget: a rectangle on a screen that can be shown and clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    public boolean visible = true;
    public boolean active = true;
    protected Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void setPos(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * The button argument is ignored here, so any button clicks, while the game's widget takes
     * only the left button by default and plays a click sound.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!active || !isMouseOver(mouseX, mouseY))
            return false;
        onClick(mouseX, mouseY);
        return true;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    public final void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        if (visible)
            extractWidgetRenderState(context, mouseX, mouseY, delta);
    }

    protected abstract void extractWidgetRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta);
}
