/*
 * Holds a database path as a list of keys, walked from the front. getFront gives the first key and
 * popFront the rest, so a caller consumes a path one level at a time. Equality and hash follow the
 * key list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A path in the database tree: its keys, from the top down.
 */
public final class Path {
    public static final Path EMPTY = new Path();
    public final List<Key> keys;

    /**
     * Arrays.asList wraps the given array without copying it, so later writes to that array change
     * this path.
     */
    public Path(Key... keys) {
        this(Arrays.asList(keys));
    }

    private Path(List<Key> keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public Key getFront() {
        return isEmpty() ? null : keys.get(0);
    }

    /**
     * For /a/b/c this gives /b/c, a subList view over the same keys. The empty path returns
     * itself.
     */
    public Path popFront() {
        return isEmpty() ? this : new Path(keys.subList(1, keys.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && keys.equals(((Path) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Key key : keys) {
            text.append('/').append(key);
        }
        // The empty path prints "/". Keys a and b print "/a/b", using each key's toString.
        return isEmpty() ? "/" : text.toString();
    }
}
