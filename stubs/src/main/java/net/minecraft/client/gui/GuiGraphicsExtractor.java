// Stand-in for Minecraft's GuiGraphicsExtractor: records what a screen draws in one frame, one line per call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final List<String> drawn = new ArrayList<>();
    private final List<String> tooltip = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add(String.format("fill %d,%d %dx%d #%08X", minX, minY, maxX - minX, maxY - minY, color));
    }

    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(String.format("text %d,%d #%06X %s", x, y, color & 0xFFFFFF, text));
    }

    /**
     * Looks the texture up on the class path as the texture manager does; a missing one is noted.
     */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = getClass().getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
        drawn.add(String.format("blit %d,%d %dx%d %s%s", x, y, width, height, texture, found ? "" : " (missing texture)"));
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add(String.format("item %d,%d %s%s", x, y, stack.getItem(), stack.isEnchanted() ? " (enchanted)" : ""));
    }

    /**
     * Only the stack count is drawn here, while the game's version also draws the durability bar
     * and the cooldown overlay.
     */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() != 1)
            text(font, String.valueOf(stack.getCount()), x + 17 - font.width(String.valueOf(stack.getCount())), y + 9, 0xFFFFFF, true);
    }

    public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {
        setComponentTooltipForNextFrame(font, stack.getTooltipLines(), x, y);
    }

    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        tooltip.clear();
        lines.forEach(line -> tooltip.add(String.format("tooltip %d,%d %s", x, y, line)));
    }

    /**
     * The frame's draw calls in order, then its tooltip.
     */
    public List<String> drawn() {
        List<String> frame = new ArrayList<>(drawn);
        frame.addAll(tooltip);
        return frame;
    }
}
