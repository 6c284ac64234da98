package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * A leaf of the database tree: one value of a type, and its priority (itself a node). Leaves of
 * different types sort by type, leaves of one type by value.
 */
public abstract class Value implements Expression {
    /**
     * Leaves of different types sort by this declaration order, DeferredValue, Boolean, Number.
     * Reordering the constants changes the sort.
     */
    public enum ValueType {
        DeferredValue, Boolean, Number
    }

    public final Expression priority;

    public Value(Expression priority) {
        this.priority = priority;
    }

    public abstract ValueType getType();

    public abstract int compareTo(Value other);

    public abstract Expression updatePriority(Expression priority);

    public abstract String getHashRepresentation(Printer printer);

    public String getPriorityHash(Printer printer) {
        // A leaf with no priority adds nothing here; otherwise its hash starts with "priority:",
        // the priority, then ":".
        return priority.isEmpty() ? "" : "priority:" + priority.describe(printer) + ":";
    }

    @Override
    public String describe(Printer printer) {
        return getHashRepresentation(printer);
    }

    @Override
    public int compareTo(Expression other) {
        // An empty node sorts before every leaf.
        if (other.isEmpty()) {
            return 1;
        }
        if (!(other instanceof Value)) {
            // Any other kind of node sorts after every leaf.
            return -1;
        }
        Value value = (Value) other;
        return getType() == value.getType() ? compareTo(value) : getType().compareTo(value.getType());
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public Expression self() {
        return this;
    }

    @Override
    public Expression getChild(Key key) {
        // A leaf has only one child: the reserved key gives its priority, and every other key
        // gives EmptyNode.
        return key.isReserved() ? priority : EmptyNode.INSTANCE;
    }

    @Override
    public boolean hasChild(Key key) {
        // This is false even for the reserved key, which getChild still answers.
        return false;
    }

    @Override
    public Expression getChildAt(Path path) {
        // Past the leaf, the rest of the path is walked through EmptyNode or the priority.
        return path.isEmpty() ? this : getChild(path.getFront()).getChildAt(path.popFront());
    }

    /**
     * A priority key sets the priority; any other child turns the leaf into a node of children.
     */
    @Override
    public Expression put(Key key, Expression value) {
        if (key.isReserved()) {
            return updatePriority(value);
        }
        // An empty value leaves the leaf unchanged. Otherwise the result is built from EmptyNode,
        // and this leaf's own value is not carried over.
        return value.isEmpty() ? this : EmptyNode.INSTANCE.put(key, value);
    }

    @Override
    public Iterator<Child> iterator() {
        return Collections.emptyIterator();
    }
}
