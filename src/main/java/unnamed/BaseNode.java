/*
 * Tree node whose children sit in a TreeMap ordered by Key. Each change (put, removeChild, merge,
 * putPath, removePath) copies the map and returns a new node, leaving this one's children as they
 * were. Missing children read as EmptyNode.INSTANCE, and a node left with no children becomes that
 * instance rather than an empty BaseNode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A node with named children, in key order. It keeps no priority.
 */
public class BaseNode implements Expression {
    public final TreeMap<Key, Expression> children;

    public BaseNode() {
        this(new TreeMap<Key, Expression>());
    }

    public BaseNode(TreeMap<Key, Expression> children) {
        this.children = children;
    }

    /**
     * Only emptiness and leafness decide: empty equals empty and sorts below the rest; a non-empty
     * node sorts above empty nodes and leaves, and equals any other non-empty branch whatever its
     * children.
     */
    @Override
    public int compareTo(Expression other) {
        if (isEmpty()) {
            return other.isEmpty() ? 0 : -1;
        }
        return other.isEmpty() || other.isLeafNode() ? 1 : 0;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    public boolean hasValue() {
        return !isEmpty();
    }

    @Override
    public Expression self() {
        return this;
    }

    @Override
    public Object getValue() {
        // Recurses into each child, keyed by the Key's name in key order; an empty node gives an
        // empty map.
        Map<String, Object> value = new LinkedHashMap<>();
        for (Map.Entry<Key, Expression> child : children.entrySet()) {
            value.put(child.getKey().name, child.getValue().getValue());
        }
        return value;
    }

    public Object getAt(boolean indexable) {
        return getValue();
    }

    @Override
    public Expression getChild(Key key) {
        Expression child = children.get(key);
        return child != null ? child : EmptyNode.INSTANCE;
    }

    @Override
    public boolean hasChild(Key key) {
        return containsKey(key);
    }

    public boolean containsKey(Key key) {
        return children.containsKey(key);
    }

    public int getChildCount() {
        return children.size();
    }

    @Override
    public Expression getChildAt(Path path) {
        // Walks one segment at a time: for a/b it returns getChild(a).getChildAt(b), and a missing
        // segment continues from EmptyNode.INSTANCE.
        return path.isEmpty() ? this : getChild(path.getFront()).getChildAt(path.popFront());
    }

    @Override
    public Iterator<Child> iterator() {
        List<Child> list = new ArrayList<>();
        for (Map.Entry<Key, Expression> child : children.entrySet()) {
            list.add(new Child(child.getKey(), child.getValue()));
        }
        return list.iterator();
    }

    public Iterator<Child> childIterator() {
        return iterator();
    }

    /**
     * The node with value as the child at key; an empty value removes it, a priority is not kept.
     */
    @Override
    public Expression put(Key key, Expression value) {
        // Tested before the reserved-key check, so an empty value removes even a reserved key's
        // child, while a non-empty one under a reserved key leaves the node unchanged.
        if (value.isEmpty()) {
            return removeChild(key);
        }
        if (key.isReserved()) {
            return this;
        }
        TreeMap<Key, Expression> copy = new TreeMap<>(children);
        copy.put(key, value);
        return new BaseNode(copy);
    }

    public Expression removeChild(Key key) {
        TreeMap<Key, Expression> copy = new TreeMap<>(children);
        copy.remove(key);
        return copy.isEmpty() ? EmptyNode.INSTANCE : new BaseNode(copy);
    }

    /**
     * This node with each child of value put in.
     */
    public Expression merge(Expression value) {
        // Goes through put, so an empty child in value removes that key here.
        Expression merged = this;
        for (Child child : value) {
            merged = merged.put(child.key, child.node);
        }
        return merged;
    }

    public Expression putPath(Path path, Expression value) {
        if (path.isEmpty()) {
            return value;
        }
        Expression child = getChild(path.getFront());
        // A non-branch child is dropped: writing at a/b where a holds a leaf puts b under a fresh
        // empty node and loses the leaf.
        BaseNode base = child instanceof BaseNode ? (BaseNode) child : EmptyNode.INSTANCE;
        return put(path.getFront(), base.putPath(path.popFront(), value));
    }

    public Expression removePath(Path path) {
        // Removal cascades: each level's put gets an empty value and removes that child, so
        // parents left empty go too.
        return putPath(path, EmptyNode.INSTANCE);
    }

    @Override
    public String describe(Printer printer) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Key, Expression> child : children.entrySet()) {
            // Each child adds ":name:" then its own description; an empty node gives "".
            text.append(':').append(child.getKey().name).append(':').append(child.getValue().describe(printer));
        }
        return text.toString();
    }

    public String getName() {
        return describe(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseNode && children.equals(((BaseNode) o).children);
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }
}
