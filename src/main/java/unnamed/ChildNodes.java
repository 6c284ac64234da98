package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Writes below one point of the tree: a value written at the point itself (which covers all below
 * it), or the writes of each child.
 */
public class ChildNodes {
    public static final ChildNodes EMPTY = new ChildNodes(null, Collections.<Key, ChildNodes>emptyMap());
    public final Expression value;
    public final Map<Key, ChildNodes> children;

    public ChildNodes(Expression value, Map<Key, ChildNodes> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public Expression getValue() {
        return value;
    }

    public ChildNodes subtree(Path path) {
        if (path.isEmpty()) {
            return this;
        }
        if (value != null) {
            // A value written here covers everything below, so the subtree is that value's own
            // child at path, with no child writes.
            return new ChildNodes(value.getChildAt(path), Collections.<Key, ChildNodes>emptyMap());
        }
        ChildNodes child = children.get(path.getFront());
        // When there are no writes below this key, the result is EMPTY.
        return child == null ? EMPTY : child.subtree(path.popFront());
    }
}
