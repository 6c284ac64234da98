/*
 * Wraps a child name. Equality and hashing use the name alone, and ordering is string order with
 * FIRST ahead of all other keys.
 */
package unnamed;

/**
 * The name of a child. FIRST sorts before every other; ".priority" is reserved for the priority.
 */
public final class Key implements Comparable<Key> {
    public static final Key FIRST = new Key("[MIN_NAME]");
    public final String name;

    public Key(String name) {
        this.name = name;
    }

    public boolean isReserved() {
        return ".priority".equals(name);
    }

    @Override
    public int compareTo(Key other) {
        if (equals(other)) {
            return 0;
        }
        // Any key named "[MIN_NAME]" equals FIRST, so it also sorts first. FIRST compared with "a"
        // gives -1, and "a" compared with FIRST gives 1.
        if (equals(FIRST) || other.equals(FIRST)) {
            return equals(FIRST) ? -1 : 1;
        }
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && name.equals(((Key) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
