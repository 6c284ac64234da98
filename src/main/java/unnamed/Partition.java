/*
 * A value object for a string key. Equality and hash follow the key alone, so two Partitions with
 * the same key act as one map key.
 */
package unnamed;

/**
 * A cache partition, by key.
 */
public final class Partition {
    public final String key;

    private Partition(String key) {
        this.key = key;
    }

    public static Partition of(String key) {
        return new Partition(key);
    }

    @Override
    public boolean equals(Object o) {
        // A null key makes both equals and hashCode throw NullPointerException.
        return o instanceof Partition && key.equals(((Partition) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
