package unnamed;

/**
 * A child of a node: its key and its node.
 */
public final class Child {
    public final Key key;
    public final Expression node;

    /**
     * BaseNode's iterator makes one of these per entry.
     */
    public Child(Key key, Expression node) {
        this.key = key;
        this.node = node;
    }
}
