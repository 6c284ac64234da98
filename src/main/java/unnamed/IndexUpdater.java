/*
 * Applies changes to an indexed snapshot and, when a collector is given, records each child that
 * is added, removed or changed. updateChild handles a single key and skips the work when nothing
 * visible at the affected path differs. updateFullNode only reports the difference between two
 * whole snapshots and returns the new one as given. updatePriority leaves empty nodes untouched.
 */
package unnamed;

import java.util.Iterator;

/**
 * ChildFilter that keeps every child and orders them by the given index. It is its own indexed
 * filter and filters out no node.
 */
public class IndexUpdater implements ChildFilter {

    public final NodeIndex comparator;

    @Override
    public NodeIndex getComparator() {
        return this.comparator;
    }

    @Override
    public ChildFilter getIndexedFilter() {
        return this;
    }

    @Override
    public boolean filtersNodes() {
        return false;
    }

    public IndexUpdater(NodeIndex index) {
        this.comparator = index;
    }

    @Override
    public IndexedSnapshot updateChild(IndexedSnapshot indexed, Key indexedKey, Expression newChild, Path affectedPath, ChildFilter.ChildSource source, ChangeCollector optChangeAccumulator) {
        Expression oldChild = indexed.node.getChild(indexedKey);
        // If the value at affectedPath matches in old and new, and emptiness is unchanged, the
        // snapshot is returned as is and nothing is recorded.
        if (oldChild.getChildAt(affectedPath).equals(newChild.getChildAt(affectedPath)) && oldChild.isEmpty() == newChild.isEmpty()) {
            return indexed;
        }
        if (optChangeAccumulator != null) {
            if (newChild.isEmpty()) {
                // A removal is recorded only for a key the node actually had, so deleting an
                // absent child records no change.
                if (indexed.node.hasChild(indexedKey)) {
                    optChangeAccumulator.add(Change.removed(indexedKey, oldChild));
                }
            } else {
                // An empty old child means the key is new, so the change is recorded as added.
                // Otherwise it is recorded as changed, keeping both old and new values.
                optChangeAccumulator.add(oldChild.isEmpty() ? Change.added(indexedKey, newChild) : Change.changed(indexedKey, newChild, oldChild));
            }
        }
        // Setting an empty child on a leaf node leaves the snapshot unchanged, because a leaf has
        // no child to remove. Every other case goes through updateChild.
        return (!indexed.node.isLeafNode() || !newChild.isEmpty()) ? indexed.updateChild(indexedKey, newChild) : indexed;
    }

    @Override
    public IndexedSnapshot updateFullNode(IndexedSnapshot prev, IndexedSnapshot updated, ChangeCollector optChangeAccumulator) {
        if (optChangeAccumulator != null) {
            Iterator<Child> prevIterator = prev.node.iterator();
            while (prevIterator.hasNext()) {
                Child prevEntry = prevIterator.next();
                // First pass: every previous key absent from the updated node is recorded as
                // removed.
                if (!updated.node.hasChild(prevEntry.key)) {
                    optChangeAccumulator.add(Change.removed(prevEntry.key, prevEntry.node));
                }
            }
            // A leaf has no children, so for a leaf result only the removals above are recorded.
            if (!updated.node.isLeafNode()) {
                Iterator<Child> updatedIterator = updated.node.iterator();
                while (updatedIterator.hasNext()) {
                    Child updatedEntry = updatedIterator.next();
                    if (prev.node.hasChild(updatedEntry.key)) {
                        Expression prevNode = prev.node.getChild(updatedEntry.key);
                        // Keys present on both sides are recorded only when their values differ,
                        // and keys only in the updated node are recorded as added.
                        if (!prevNode.equals(updatedEntry.node)) {
                            optChangeAccumulator.add(Change.changed(updatedEntry.key, updatedEntry.node, prevNode));
                        }
                    } else {
                        optChangeAccumulator.add(Change.added(updatedEntry.key, updatedEntry.node));
                    }
                }
            }
        }
        return updated;
    }

    @Override
    public IndexedSnapshot updatePriority(IndexedSnapshot indexed, Expression priority) {
        // An empty node keeps no priority, so the snapshot is returned unchanged.
        return indexed.node.isEmpty() ? indexed : indexed.updatePriority(priority);
    }
}
