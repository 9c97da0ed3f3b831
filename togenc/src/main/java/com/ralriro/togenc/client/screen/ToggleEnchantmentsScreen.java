/*
 * Screen that shows the player's four armor pieces and both hands as clickable icons and lists the
 * enchantments of whichever one is selected. Each frame it recomputes the centered position,
 * clears all buttons, re-reads the selected slot's stack and then redraws, re-adding a button for
 * every clickable icon, the hovered enchantment row and the scroll track. Clicking a row sends
 * UpdateEnchantmentsSP with the slot type and the enchantment's index. The selected slot lives in
 * a static field, so it carries over to the next time the screen is opened. Scrolling is shared
 * between the wheel, thumb dragging and the clamping done while drawing.
 */
package com.ralriro.togenc.client.screen;

import com.ralriro.togenc.ToggleEnchantmentsClient;
import com.ralriro.togenc.handler.HandlerConfig;
import com.ralriro.togenc.handler.HandlerItemType;
import com.ralriro.togenc.network.common.UpdateEnchantmentsSP;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.client.input.KeyEvent;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ToggleEnchantmentsScreen extends class_437 {
    public static final class_2960 CONTAINER = new class_2960("togenc", "textures/gui/container/toggle_enchantments.png");
    public final class_310 client = class_310.method_1551();
    /**
     * Static, so a new screen instance starts on the slot chosen last time rather than resetting
     * to MAINHAND.
     */
    public static HandlerItemType selectedType = HandlerItemType.MAINHAND;
    /**
     * Stays null until updateSelectedItem or an icon click fills it; the enchantment list and
     * wheel scrolling do nothing while it is null.
     */
    public class_1799 selectedItem = null;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    /**
     * Index of the first visible enchantment row; it is only clamped into range inside
     * drawSelectedItemEnchantments, so the wheel may push it out of range between frames.
     */
    public int scrollDropDown = 0;
    /**
     * Set by pressing the scroll track button and cleared in method_25406 on any mouse release;
     * while true the thumb follows the cursor.
     */
    public boolean scrollingDropDown = false;

    public ToggleEnchantmentsScreen() {
        super(class_2561.method_43471("screen.togenc.title"));
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Centers the 176x166 panel, e.g. a width of 400 gives leftPos (400 - 176) / 2 = 112.
        this.leftPos = (this.field_22789 - this.imageWidth) / 2;
        this.topPos = (this.field_22790 - this.imageHeight) / 2;

        // The buttons are added again while drawing, so last frame's are cleared first.
        this.method_37067();
        // The stack is refreshed before drawing so the list reflects the current inventory each
        // frame.
        updateSelectedItem();
        this.method_25420(guiGraphics);
        this.drawItems(guiGraphics, mouseX, mouseY);
        this.drawSelectedItemEnchantments(guiGraphics, mouseX, mouseY);
    }

    @Override
    public void method_25420(class_332 guiGraphics) {
        super.method_25420(guiGraphics);
        guiGraphics.method_25302(CONTAINER, this.leftPos, this.topPos, 0, 0, imageWidth, imageHeight);
        guiGraphics.method_27535(this.field_22793, this.method_25440(), (this.field_22789 - this.field_22793.method_27525(this.method_25440())) / 2, this.topPos + 8, Color.WHITE.getRGB());
    }

    private void drawItems(class_332 guiGraphics, int mouseX, int mouseY) {
        class_1657 player = client.field_1724;
        if (player != null) {
            // Helmet
            createButton(guiGraphics, HandlerItemType.HELMET, player.method_31548().method_7372(3), this.leftPos + 8, this.topPos + 24, mouseX, mouseY, 177, 1);
            // Chestplate
            createButton(guiGraphics, HandlerItemType.CHESTPLATE, player.method_31548().method_7372(2), this.leftPos + 8, this.topPos + 42, mouseX, mouseY, 177, 19);
            // Leggings
            createButton(guiGraphics, HandlerItemType.LEGGINGS, player.method_31548().method_7372(1), this.leftPos + 8, this.topPos + 60, mouseX, mouseY, 177, 37);
            // Boots
            createButton(guiGraphics, HandlerItemType.BOOTS, player.method_31548().method_7372(0), this.leftPos + 8, this.topPos + 78, mouseX, mouseY, 177, 55);
            // Mainhand
            createButton(guiGraphics, HandlerItemType.MAINHAND, player.method_6047(), this.leftPos + 8, this.topPos + 122, mouseX, mouseY, 195, 1);
            // Offhand
            createButton(guiGraphics, HandlerItemType.OFFHAND, player.method_6079(), this.leftPos + 8, this.topPos + 140, mouseX, mouseY, 195, 19);
        }
    }

    public void createButton(class_332 guiGraphics, HandlerItemType type, class_1799 stack, int x, int y, int mouseX, int mouseY, int spriteX, int spriteY) {
        // A stack counts as empty when its item matches the item of class_1799.field_8037.
        boolean isEmpty = stack.method_31574(class_1799.field_8037.method_7909());

        if (isEmpty) {
            guiGraphics.method_25302(CONTAINER, x, y, spriteX, spriteY, 16, 16);
        } else {
            guiGraphics.method_51427(stack, x, y);
            guiGraphics.method_51431(this.field_22793, stack, x, y);

            // Only non-empty, unselected slots get a click button; clicking resets the scroll to
            // the top, switches the static type, stores the stack and calls method_41843.
            if (selectedType != type) {
                this.method_37063(class_4185.method_46430(class_5244.field_24334, (button) -> {
                    scrollDropDown = 0;
                    selectedType = type;
                    selectedItem = stack;
                    this.method_41843();
                }).method_46434(x, y, 16, 16).method_46431());
            }
        }

        // The hover highlight is drawn even on empty slots, but the item tooltip only on filled
        // ones.
        if (checkMouse(x, y, mouseX, mouseY, 16, 16)) {
            this.drawRectangle(guiGraphics, x, y, 16, 16, Color.WHITE.getRGB(), 0.5F);
            if (!isEmpty) {
                guiGraphics.method_51446(this.field_22793, stack, mouseX, mouseY);
            }
        }
    }

    private void drawSelectedItemEnchantments(class_332 guiGraphics, int mouseX, int mouseY) {
        if (selectedItem != null && selectedItem.method_7942()) {
            Map<class_1887, Integer> enchantmentMap = class_1890.method_8222(selectedItem);
            // At most 11 rows fit, 12 pixels apart starting at topPos + 24.
            int maxSize = 11;
            int size = Math.min(enchantmentMap.size(), maxSize);

            // Scroll upper bound is size - 11, e.g. 14 enchantments allow 0..3. With 11 or fewer
            // the bound is zero or negative, and the next check raises it back to 0.
            if (scrollDropDown > enchantmentMap.size() - maxSize) {
                scrollDropDown = enchantmentMap.size() - maxSize;
            }

            if (scrollDropDown < 0) {
                scrollDropDown = 0;
            }

            for (int i = scrollDropDown; i < scrollDropDown + size; i++) {
                boolean isMouseOverButton = checkMouse(this.leftPos + 30, this.topPos + 25 + ((i - scrollDropDown) * 12), mouseX, mouseY, 119, 10);

                // The tag list and the map's key order are both read at the same index i, so row i
                // pairs the i-th tag with the i-th map key.
                class_2487 compoundTag = selectedItem.method_7921().method_10602(i);
                class_1887 enchantment = enchantmentMap.keySet().stream().toList().get(i);

                // Special Color
                int color = isNotInBlackList(enchantment) ?
                        !isLockedCurse(enchantment) ?
                                compoundTag.method_10568("lvl") > 0 ?
                                        new Color(252, 252, 126).getRGB() :
                                        new Color(103, 93, 73).getRGB() :
                                new Color(255, 85, 85).getRGB() :
                        new Color(103, 93, 73).getRGB();

                // The displayed level comes from defaultLvl when that key exists, otherwise from
                // lvl.
                int level = compoundTag.method_10545("defaultLvl") ?
                        compoundTag.method_10568("defaultLvl") :
                        compoundTag.method_10568("lvl");

                // Copy of i that the button lambda below can capture.
                int finalI = i;

                // Row background; hovering adds a lighter fill and a one-pixel darker line along
                // its bottom edge.
                guiGraphics.method_25294(this.leftPos + 30, this.topPos + 24 + ((i - scrollDropDown) * 12), this.leftPos + 149, this.topPos + 35 + ((i - scrollDropDown) * 12), new Color(160, 145, 114).getRGB());

                if (isMouseOverButton) {
                    guiGraphics.method_25294(this.leftPos + 30, this.topPos + 24 + ((i - scrollDropDown) * 12), this.leftPos + 149, this.topPos + 35 + ((i - scrollDropDown) * 12), new Color(182, 136, 174).getRGB());
                    guiGraphics.method_25294(this.leftPos + 30, this.topPos + 35 + ((i - scrollDropDown) * 12), this.leftPos + 149, this.topPos + 36 + ((i - scrollDropDown) * 12), new Color(101, 76, 97).getRGB());
                }

                // Text gets 110 of the row's 119 pixels and scrolls sideways when the name is
                // wider.
                renderScrollingString(guiGraphics, this.field_22793, enchantment.method_8179(level).getString(),
                        this.leftPos + 32, this.topPos + 25 + ((i - scrollDropDown) * 12), 110, 10, color);

                if (isMouseOverButton) {
                    // Only entries that are not blacklisted and not locked curses get a toggle
                    // button; the rest only show a tooltip.
                    if (!isLockedCurse(enchantment) && isNotInBlackList(enchantment)) {
                        this.method_37063(class_4185.method_46430(class_5244.field_24334, (button) -> {
                            // Sends the absolute enchantment index, not the visible row number, so
                            // scrolling does not shift which entry is toggled.
                            UpdateEnchantmentsSP.send(selectedType, finalI);
                            this.method_41843();
                        }).method_46434(this.leftPos + 30, this.topPos + 24 + ((i - scrollDropDown) * 12), 119, 11).method_46431());
                    }
                    // The tooltip flag is true when the tag's lvl is positive.
                    guiGraphics.method_51434(field_22793, enchantmentTooltip(enchantment, compoundTag.method_10568("lvl") > 0), mouseX, mouseY);
                }
            }

            // Scroll Button
            if (enchantmentMap.size() > maxSize) {
                // Track button 132 pixels tall; pressing it only starts dragging, the position is
                // computed below.
                this.method_37063(class_4185.method_46430(class_5244.field_24334, (button) -> scrollingDropDown = true)
                        .method_46434(this.leftPos + 156, this.topPos + 24, 12, 132).method_46431());

                if (scrollingDropDown) {
                    // Subtracting 8 centers the 15-pixel thumb on the cursor; the clamp keeps the
                    // thumb inside the track, leaving 132 - 15 = 117 pixels of travel. With 14
                    // enchantments a thumb offset of 117 gives round(3 / 117 * 117) = 3.
                    int scrollYOff = mouseY - 8;
                    scrollYOff = class_3532.method_15340(scrollYOff, this.topPos + 24, this.topPos + 24 + 132 - 15);
                    scrollDropDown = Math.round(((enchantmentMap.size() - maxSize) / 117F) * (scrollYOff - (this.topPos + 24)));
                }

                // Scroll
                int scrollX = this.leftPos + 156;
                // Inverse of the drag mapping: with 14 enchantments and scrollDropDown 1, the
                // thumb sits 117 / 3 * 1 = 39 pixels below the track top.
                double scrollYF = (117F / (enchantmentMap.size() - maxSize)) * scrollDropDown;
                int scrollY = (int) (this.topPos + 24 + scrollYF);

                guiGraphics.method_25302(CONTAINER, scrollX, scrollY, 0, 166, 12, 15);
            } else {
                // Without enough entries to scroll, a fixed thumb from a neighbouring sprite (u =
                // 12) is drawn at the top.
                guiGraphics.method_25302(CONTAINER, this.leftPos + 156, this.topPos + 24, 12, 166, 12, 15);
            }
        }
    }

    /**
     * True only when the config's allowToggleCurses is off and method_8195 holds for this enchantment.
     */
    public boolean isLockedCurse(class_1887 enchantment) {
        return !HandlerConfig.COMMON.allowToggleCurses && enchantment.method_8195();
    }

    /**
     * Compares the string form of method_37423 for the enchantment against each blacklist entry;
     * an empty blacklist lets every enchantment through.
     */
    public boolean isNotInBlackList(class_1887 enchantment) {
        if (!HandlerConfig.COMMON.blackList.isEmpty()) {
            for (int i = 0; i < HandlerConfig.COMMON.blackList.size(); i++) {
                String enc = HandlerConfig.COMMON.blackList.get(i);
                if (String.valueOf(class_1890.method_37423(enchantment)).equals(enc)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Text wider than width slides back and forth inside a scissor box width + 1 wide. Narrower
     * text is drawn as is.
     */
    public void renderScrollingString(class_332 context, class_327 font, String text, int minX, int minY, int width, int height, int color) {
        // Example: a 150-pixel name in a 110-pixel box overflows by 40, giving a period of max(20,
        // 3) = 20 seconds.
        int textWidth = font.method_1727(text);
        if (textWidth > width) {
            int overflow = textWidth - width;
            double time = class_156.method_658() / 1000.0;
            double period = Math.max(overflow * 0.5, 3.0);
            // The sine of a cosine stays within 0..1 and lingers near both ends, so the text
            // pauses briefly at each edge before sliding back.
            double wave = Math.sin((Math.PI / 2) * Math.cos((Math.PI * 2 * time) / period)) / 2.0 + 0.5;
            double scrollOffset = class_3532.method_16436(wave, 0, overflow);

            context.method_51448().method_22903();
            // Scissor limits drawing to the box, so the shifted text is clipped instead of
            // spilling past the row.
            context.method_44379(minX, minY, minX + width + 1, minY + height);
            context.method_25303(font, text, minX - (int) scrollOffset, minY, color);
            context.method_44380();
            context.method_51448().method_22909();
        } else {
            context.method_25303(font, text, minX, minY, color);
        }
    }

    /**
     * Armor and offhand stacks are copied every frame even when empty. Mainhand is only taken when
     * its count is above zero, so emptying the hand keeps the previously shown stack.
     */
    public void updateSelectedItem() {
        if (selectedType != null && this.client.field_1724 != null) {
            if (selectedType.equals(HandlerItemType.HELMET))
                selectedItem = this.client.field_1724.method_31548().method_7372(3);

            if (selectedType.equals(HandlerItemType.CHESTPLATE))
                selectedItem = this.client.field_1724.method_31548().method_7372(2);

            if (selectedType.equals(HandlerItemType.LEGGINGS))
                selectedItem = this.client.field_1724.method_31548().method_7372(1);

            if (selectedType.equals(HandlerItemType.BOOTS))
                selectedItem = this.client.field_1724.method_31548().method_7372(0);

            if (selectedType.equals(HandlerItemType.MAINHAND) && this.client.field_1724.method_6047().method_7947() > 0)
                selectedItem = this.client.field_1724.method_6047();

            if (selectedType.equals(HandlerItemType.OFFHAND))
                selectedItem = this.client.field_1724.method_6079();
        }
    }

    /**
     * Pushes the matrix and moves 200 units forward in depth so the fill lands above item icons,
     * tints with the given alpha, then restores an opaque white tint and pops the matrix so later
     * drawing is unaffected.
     */
    public void drawRectangle(class_332 guiGraphics, int x, int y, int width, int height, int color, float alpha) {
        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_46416(0F, 0F, 200F);
        guiGraphics.method_51422(1.0F, 1.0F, 1.0F, alpha);

        guiGraphics.method_25294(x, y, x + width, y + height, color);

        guiGraphics.method_51422(1F, 1F, 1F, 1F);
        guiGraphics.method_51448().method_22909();
    }

    /**
     * Blacklist wins over the curse check, and only entries passing both use flag to choose
     * between the disabled and enabled texts.
     */
    public List<class_2561> enchantmentTooltip(class_1887 enchantment, boolean flag) {
        List<class_2561> list = new ArrayList<>();
        if (!isNotInBlackList(enchantment)) {
            list.add(class_2561.method_43471("screen.togenc.blacklist.tooltip").method_27692(class_124.field_1063));
        } else if (isLockedCurse(enchantment)) {
            list.add(class_2561.method_43471("screen.togenc.curse.tooltip").method_27692(class_124.field_1061));
        } else {
            if (flag) {
                list.add(class_2561.method_43471("screen.togenc.disabled.tooltip").method_27692(class_124.field_1075));
            } else {
                list.add(class_2561.method_43471("screen.togenc.enabled.tooltip").method_27692(class_124.field_1060));
            }
        }
        return list;
    }

    /**
     * Half-open box: the left and top edges count as inside, the right and bottom edges do not.
     */
    public boolean checkMouse(int x, int y, int mouseX, int mouseY, int width, int height) {
        return x <= mouseX && x + width > mouseX && y <= mouseY && y + height > mouseY;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // E, Escape or the bound open key close the screen and consume the press, so the same key
        // toggles the menu.
        if (keyCode == GLFW.GLFW_KEY_E || keyCode == GLFW.GLFW_KEY_ESCAPE || ToggleEnchantmentsClient.OPEN_MENU.matches(new KeyEvent(keyCode, scanCode, modifiers))) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        if (selectedItem != null) {
            // One notch down (amount -1) raises scrollDropDown by 1; the value is clamped on the
            // next draw and method_41843 rebuilds the screen.
            scrollDropDown -= (int) amount;
            this.method_41843();
            return true;
        }
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Any mouse release ends a thumb drag, even if the press started elsewhere.
        scrollingDropDown = false;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
