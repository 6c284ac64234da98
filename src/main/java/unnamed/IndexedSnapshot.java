package unnamed;

/**
 * A node with the index its children are ordered by.
 */
public class IndexedSnapshot {
    public final Expression node;
    public final NodeIndex index;

    public IndexedSnapshot(Expression node, NodeIndex index) {
        this.node = node;
        this.index = index;
    }

    public IndexedSnapshot updateChild(Key key, Expression child) {
        // The index stays as it is; only the node is replaced.
        return new IndexedSnapshot(node.put(key, child), index);
    }

    /**
     * The snapshot with its node's priority set.
     */
    public IndexedSnapshot updatePriority(Expression priority) {
        // The priority is stored as a child under the key ".priority".
        return new IndexedSnapshot(node.put(new Key(".priority"), priority), index);
    }
}
