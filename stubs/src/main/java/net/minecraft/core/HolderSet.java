// Stand-in for Minecraft's HolderSet: an ordered list of holders; Named is a tag's list.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public class HolderSet<T> implements Iterable<Holder<T>> {
    private final List<Holder<T>> contents;

    HolderSet(List<Holder<T>> contents) {
        this.contents = contents;
    }

    @SafeVarargs
    public static <T> HolderSet<T> direct(Holder<T>... holders) {
        return new HolderSet<>(List.of(holders));
    }

    public boolean contains(Holder<T> holder) {
        return contents.contains(holder);
    }

    public Iterator<Holder<T>> iterator() {
        return contents.iterator();
    }

    public static class Named<T> extends HolderSet<T> {
        Named(List<Holder<T>> contents) {
            super(contents);
        }
    }
}
