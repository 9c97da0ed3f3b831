// Stand-in for Minecraft's Registry (class_2378): values by id, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * method_10221 finds an id by an identity scan of all entries.
 */
public class class_2378<T> extends LinkedHashMap<class_2960, T> {
    public T method_10223(class_2960 id) { return get(id); }
    public Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(get(id)); }

    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> entry : entrySet())
            if (entry.getValue() == value)
                return entry.getKey();
        return null;
    }
}
