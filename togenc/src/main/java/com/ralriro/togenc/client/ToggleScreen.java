/*
 * Draws a centered panel where the player picks one of their item slots and toggles enchantments
 * on that slot's stack. Every frame the widgets are rebuilt, the background pass centers the panel
 * and resolves the selected stack, and then the slots and up to twelve enchantment rows are drawn
 * with hover highlights. Hovering stores a candidate (chooseIndex or chooseEntry), and the shared
 * click handler of the matching button commits it: it either selects the slot or sends an update
 * packet for the hovered enchantment.
 */
package com.ralriro.togenc.client;

import com.ralriro.togenc.ToggleEnchantments;
import com.ralriro.togenc.ToggleEnchantmentsClient;
import com.ralriro.togenc.handler.HandlerConfig;
import com.ralriro.togenc.handler.HandlerToggleEnchantments;
import com.ralriro.togenc.network.server.UpdateEnchantmentSP;
import com.ralriro.togenc.util.ButtonWidget;
import com.ralriro.togenc.util.EnchantmentEntry;
import com.ralriro.togenc.util.ToggleItem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class ToggleScreen extends Screen {

    public final Identifier CONTAINER = Identifier.fromNamespaceAndPath(ToggleEnchantments.MOD_ID, "textures/gui/container/toggle_enchantments.png");

    public final Minecraft client = Minecraft.getInstance();
    public final LocalPlayer player;
    /**
     * Filled from HandlerToggleEnchantments.itemList in each init; each entry's x/y is an offset
     * from the panel's top-left corner.
     */
    public List<ToggleItem> toggleItems;

    public final Screen parent;
    public int imageWidth = 176;
    public int imageHeight = 166;
    public int leftPos;
    public int topPos;
    public int mouseX;
    public int mouseY;

    public ItemStack selectedItem = null;
    /**
     * Index into toggleItems that extractBackground uses to pick selectedItem; only onSelectItem
     * changes it, by copying chooseIndex.
     */
    public int selectedIndex = 4;
    public int chooseIndex = selectedIndex;
    /**
     * Set only while the mouse is over a row that can be toggled during this frame's draw, and
     * cleared at the start of renderSelectedItem.
     */
    public Holder<Enchantment> chooseEntry = null;
    /**
     * First enchantment row shown. mouseScrolled can move it out of range, so renderSelectedItem
     * clamps it before each use.
     */
    public int scrollDropDown = 0;

    public ButtonWidget[] chooseItem = new ButtonWidget[6];
    public ButtonWidget[] chooseToggle = new ButtonWidget[12];
    public int toggleWidth = 134;

    public ToggleScreen(Screen parent) {
        super(Component.translatable("screen.togenc.title"));
        this.parent = parent;
        this.player = client.player;
    }

    @Override
    public void init() {
        super.init();

        // Called through rebuildWidgets on every frame, so the slot list and buttons follow the
        // player's current stacks.
        toggleItems = HandlerToggleEnchantments.itemList(player);
        for (int i = 0; i < toggleItems.size(); i++) {
            chooseItem[i] = ButtonWidget.builder(Component.literal("I"), button -> this.onSelectItem()).size(16, 16).build();
            chooseItem[i].visible = false;
            addRenderableWidget(chooseItem[i]);
        }
        for (int i = 0; i < chooseToggle.length; i++) {
            // All twelve row buttons share one handler; the enchantment that gets toggled comes
            // from chooseEntry, not from the button that was clicked.
            chooseToggle[i] = ButtonWidget.builder(Component.literal("I"), button -> this.onToggle()).size(toggleWidth, 12).build();
            chooseToggle[i].visible = false;
            addRenderableWidget(chooseToggle[i]);
        }
    }

    public void onSelectItem() {
        selectedIndex = chooseIndex;
    }

    public void onToggle() {
        if (chooseEntry != null)
            UpdateEnchantmentSP.send(HandlerToggleEnchantments.getIndex(player, selectedItem), chooseEntry);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        // Runs init again, so visibility and positions are worked out fresh each frame rather than
        // carried over.
        rebuildWidgets();
        super.extractRenderState(context, mouseX, mouseY, delta);
        // These run after super so they use the leftPos, topPos and selectedItem that
        // extractBackground just set.
        renderSelectedItem(context);
        renderItems(context);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        extractTransparentBackground(context);

        // Centers the panel; for example, a screen 480 wide gives leftPos (480 - 176) / 2 = 152.
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;

        // Resolved every frame so a stack that has changed in the slot is picked up; the stack may
        // be empty.
        selectedItem = toggleItems.get(selectedIndex).stack();

        context.blit(RenderPipelines.GUI_TEXTURED, this.CONTAINER, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
    }

    public void renderItems(GuiGraphicsExtractor context) {
        ToggleItem hovered = null;
        for (int i = 0; i < toggleItems.size(); i++) {
            ToggleItem toggleItem = toggleItems.get(i);
            ItemStack stack = toggleItem.stack();

            int x = leftPos + toggleItem.x();
            int y = topPos + toggleItem.y();

            // Position the selection button; only enchanted items are selectable
            chooseItem[i].setPos(x, y);
            // Shown only for a stack that is present and enchanted.
            chooseItem[i].visible = !stack.isEmpty() && stack.isEnchanted();

            // Render Item Sprite
            boolean isHovered = HandlerToggleEnchantments.checkMouse(x, y, mouseX, mouseY, 16, 16);
            if (!stack.isEmpty()) {
                // A faint overlay under the item and a lighter one over it make the hover tint; an
                // empty slot gets one stronger tint over its placeholder texture.
                if (isHovered)
                    renderRectangle(context, x, y, 16, 16, 0x61FFFFFF);
                context.item(stack, x, y);
                context.itemDecorations(font, stack, x, y);
                if (isHovered)
                    renderRectangle(context, x, y, 16, 16, 0x20FFFFFF);
            } else {
                if (toggleItem.texture() != null)
                    context.blit(RenderPipelines.GUI_TEXTURED, toggleItem.texture(), x, y, 16, 16, 16, 16, 16, 16);
                if (isHovered)
                    renderRectangle(context, x, y, 16, 16, 0x75FFFFFF);
            }

            // Remember hovered item for selection and tooltip
            if (isHovered) {
                // chooseIndex comes from the handler's own slot index, not from the loop position
                // i, and a click on this slot's button commits it.
                chooseIndex = HandlerToggleEnchantments.getIndex(player, stack);
                hovered = toggleItem;
            }
        }
        if (hovered != null && !hovered.stack().isEmpty())
            context.setTooltipForNextFrame(font, hovered.stack(), mouseX, mouseY);
    }

    public void renderSelectedItem(GuiGraphicsExtractor context) {
        // Hide Available Enchantments
        for (int i = 0; i < chooseToggle.length; i++) {
            // Every row starts hidden, so rows past the current enchantment count cannot stay
            // clickable from an item that was selected before.
            chooseToggle[i].setPos(leftPos + 32, topPos + 11 + i * 12);
            chooseToggle[i].visible = false;
            chooseEntry = null;
        }

        if (selectedItem != null) {
            List<EnchantmentEntry> enchantments = HandlerToggleEnchantments.enchantmentList(selectedItem);

            int maxVisible = 12;
            int total = enchantments.size();
            int visibleCount = Math.min(total, maxVisible);

            // Keeps the scroll in 0..total-visibleCount. With 15 enchantments the range is 0..3,
            // so a stored 5 becomes 3; with 4 enchantments it becomes 0.
            scrollDropDown = Math.max(0, Math.min(scrollDropDown, total - visibleCount));

            for (int i = 0; i < visibleCount; i++) {
                int index = scrollDropDown + i;
                EnchantmentEntry entry = enchantments.get(index);
                Holder<Enchantment> enchantment = entry.entry();
                int level = entry.level();
                int x = leftPos + 32;
                int y = topPos + 11 + i * 12;
                chooseToggle[i].setPos(x, y);
                // Blacklisted rows and locked-curse rows are still drawn, but their button is
                // hidden, so a click does nothing.
                chooseToggle[i].visible = !isInBlackList(enchantment) && !isLockedCurse(enchantment);
                // Render Enchantment Name
                MutableComponent name = Enchantment.getFullname(enchantment, level).copy();
                boolean hovered = HandlerToggleEnchantments.checkMouse(x, y, mouseX, mouseY, toggleWidth, 12);
                // An 11-pixel body plus a darker 1-pixel line below it fills the 12-pixel row
                // spacing.
                renderRectangle(context, x, y, toggleWidth, 11, hovered ? new Color(182, 136, 174).getRGB() : new Color(160, 145, 114).getRGB());
                renderRectangle(context, x, y + 11, toggleWidth, 1, hovered ? new Color(101, 76, 97).getRGB() : new Color(62, 56, 43).getRGB());
                // The name is cut to the row width minus 2 pixels of margin on each side.
                renderText(context, name.getString(), x + 2, y + 1, toggleWidth - 4, getEnchantColor(enchantment));

                // Cursor Hovered
                if (hovered) {
                    context.setComponentTooltipForNextFrame(font, getEnchantTooltip(enchantment), mouseX, mouseY);

                    if (!isInBlackList(enchantment) && !isLockedCurse(enchantment))
                        chooseEntry = enchantment;
                }
            }
        }
    }

    /**
     * Gives exactly one line, from the first check that matches: blacklist, then locked curse,
     * then the handler's isDisabled state.
     */
    public List<Component> getEnchantTooltip(Holder<Enchantment> entry) {
        List<Component> list = new ArrayList<>();
        if (isInBlackList(entry))
            list.add(Component.translatable("screen.togenc.blacklist.tooltip").withStyle(ChatFormatting.DARK_GRAY));
        else if (isLockedCurse(entry))
            list.add(Component.translatable("screen.togenc.curse.tooltip").withStyle(ChatFormatting.RED));
        else if (!HandlerToggleEnchantments.isDisabled(selectedItem, entry))
            list.add(Component.translatable("screen.togenc.disabled.tooltip").withStyle(ChatFormatting.AQUA));
        else
            list.add(Component.translatable("screen.togenc.enabled.tooltip").withStyle(ChatFormatting.GREEN));
        return list;
    }

    /**
     * Checks curse before blacklist, unlike the tooltip, so a blacklisted curse shows red while
     * its tooltip reports the blacklist.
     */
    public int getEnchantColor(Holder<Enchantment> entry) {
        // Red for Curse
        if (isLockedCurse(entry))
            return new Color(255, 85, 85).getRGB(); // Bright Red
            // Grey for Blacklisted
        else if (isInBlackList(entry))
            return new Color(64, 64, 64).getRGB();
        else if (!HandlerToggleEnchantments.isDisabled(selectedItem, entry))
            return new Color(252, 252, 126).getRGB(); // Yellow
        else
            return new Color(103, 93, 73).getRGB(); // Brown
    }

    public boolean isInBlackList(Holder<Enchantment> entry) {
        // Compared with the holder's registered name string, so config entries have to use that
        // exact form.
        return HandlerConfig.COMMON.blackList.contains(entry.getRegisteredName());
    }

    public boolean isLockedCurse(Holder<Enchantment> entry) {
        // Curses count as locked only while allowToggleCurses is off.
        return entry.is(EnchantmentTags.CURSE) && !HandlerConfig.COMMON.allowToggleCurses;
    }

    public void renderRectangle(GuiGraphicsExtractor context, int x, int y, int width, int height, int color) {
        context.fill(x, y, x + width, y + height, color);
    }

    public void renderText(GuiGraphicsExtractor context, String string, int x, int y, int width, int color) {
        // plainSubstrByWidth cuts the string to what fits in width pixels; the final true draws it
        // with a shadow.
        context.text(font, font.plainSubstrByWidth(string, width), x, y, color, true);
    }

    @Override
    public void onClose() {
        // The client tick opens this screen with a null parent, so closing it from there leaves no
        // screen open.
        client.setScreen(parent);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Either the inventory key or the open-menu key closes the screen, so the same hotkey both
        // opens and closes it.
        if (client.options.keyInventory.matches(event) || ToggleEnchantmentsClient.OPEN_MENU.matches(event)) {
            onClose();
            return true;
        } else {
            return super.keyPressed(event);
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (selectedItem != null) {
            // Scrolling down sends a negative amount, which brings later rows into view; the int
            // cast drops fractions, so a 0.5 step moves nothing.
            scrollDropDown -= (int) verticalAmount;
            return true;
        } else {
            return super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
        }
    }
}
