// Stand-in for Minecraft's Text (class_2561): text and a colour; keys stay untranslated.
package net.minecraft;

/**
 * method_10852 flattens the appended text into this string, so its own colour is lost, unlike the
 * game, which keeps it as a styled sibling.
 */
public class class_2561 {
    private String text;
    private class_124 format;

    private class_2561(String text) { this.text = text; }
    public static class_2561 method_43471(String key) { return new class_2561(key); }
    public static class_2561 method_43470(String literal) { return new class_2561(literal); }
    public class_2561 method_27661() { return new class_2561(text).method_27692(format); }
    public class_2561 method_10852(class_2561 text) { return method_27693(text.getString()); }
    public class_2561 method_27692(class_124 format) { this.format = format; return this; }
    public String getString() { return text; }

    public class_2561 method_27693(String text) {
        this.text += text;
        return this;
    }

    @Override
    public String toString() { return format == null ? text : text + " (" + format + ")"; }
}
