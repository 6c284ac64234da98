/*
 * Immutable record of one change to a child, its type held as the event name, with a factory for
 * each of the three kinds.
 */
package unnamed;

/**
 * A change to one child: child_added, child_removed, or child_changed from oldNode to node.
 */
public final class Change {
    public final String type;
    public final Key key;
    public final Expression node;
    public final Expression oldNode;

    public Change(String type, Key key, Expression node, Expression oldNode) {
        this.type = type;
        this.key = key;
        this.node = node;
        this.oldNode = oldNode;
    }

    /**
     * oldNode is null for added and removed; only changed carries the earlier node.
     */
    public static Change added(Key key, Expression node) {
        return new Change("child_added", key, node, null);
    }

    public static Change removed(Key key, Expression node) {
        return new Change("child_removed", key, node, null);
    }

    public static Change changed(Key key, Expression node, Expression oldNode) {
        return new Change("child_changed", key, node, oldNode);
    }
}
