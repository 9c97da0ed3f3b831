// Stand-in for Minecraft's MutableComponent: text with a colour and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translate;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Only the last formatting given is kept here, while the game's component merges each one into
     * its style, so bold and then red gives both.
     */
    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        StringBuilder builder = new StringBuilder(translate ? Language.getOrDefault(text) : text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, translate).withStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /**
     * The text with each coloured part wrapped as <colour>...</colour>, as the console shows it.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(translate ? Language.getOrDefault(text) : text);
        siblings.forEach(builder::append);
        return style == null ? builder.toString() : "<" + style + ">" + builder + "</" + style + ">";
    }
}
