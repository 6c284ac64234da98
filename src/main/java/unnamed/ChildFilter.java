package unnamed;

/**
 * Decides which children of a node a query keeps, and records what changes.
 */
public interface ChildFilter {
    /**
     * Where children missing from a snapshot can be read.
     */
    interface ChildSource {
    }

    NodeIndex getComparator();

    ChildFilter getIndexedFilter();

    boolean filtersNodes();

    /**
     * Each update returns the new snapshot and appends the child changes it causes to changes;
     * updatePriority records none.
     */
    IndexedSnapshot updateChild(IndexedSnapshot indexed, Key key, Expression newChild, Path affectedPath,
                                ChildSource source, ChangeCollector changes);

    IndexedSnapshot updateFullNode(IndexedSnapshot previous, IndexedSnapshot updated, ChangeCollector changes);

    IndexedSnapshot updatePriority(IndexedSnapshot indexed, Expression priority);
}
