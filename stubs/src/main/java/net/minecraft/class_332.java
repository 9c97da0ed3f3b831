// Stand-in for Minecraft's DrawContext (class_332): records each draw call as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Records coordinates as passed, ignoring the method_51448 translations that the game applies when
 * drawing; method_51431 records only a count other than 1 and never a durability bar.
 */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    private void record(Object... parts) { drawn.add(Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining(" "))); }
    public class_4587 method_51448() { return matrices; }
    public void method_25294(int x1, int y1, int x2, int y2, int color) { record("fill", x1, y1, x2, y2, Integer.toHexString(color)); }
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) { record("texture", x, y, width, height, texture, u, v); }
    public void method_25303(class_327 font, String text, int x, int y, int color) { record("text", x, y, Integer.toHexString(color), text); }
    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) { method_25303(font, text.getString(), x, y, color); }
    public void method_51427(class_1799 stack, int x, int y) { record("item", x, y, stack.method_7909().id()); }
    public void method_51446(class_327 font, class_1799 stack, int x, int y) { record("tooltip", x, y, stack.method_7909().id()); }
    public void method_51434(class_327 font, List<class_2561> lines, int x, int y) { lines.forEach(line -> record("tooltip", x, y, line)); }
    public void method_44379(int x1, int y1, int x2, int y2) { record("scissor", x1, y1, x2, y2); }
    public void method_44380() { record("scissor off"); }
    public void method_51422(float red, float green, float blue, float alpha) { record("color", red, green, blue, alpha); }

    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        if (stack.method_7947() != 1)
            record("count", x, y, stack.method_7947());
    }
}
