package unnamed;

/**
 * A node of the database tree: a leaf (Value) or named children (BaseNode). Nodes do not change;
 * put gives a new one.
 */
public interface Expression extends Comparable<Expression>, Iterable<Child> {
    /**
     * LOWEST and the empty node are the same instance.
     */
    Expression LOWEST = EmptyNode.INSTANCE;

    /**
     * How a node's hash text is written.
     */
    interface Printer {
    }

    boolean isEmpty();

    boolean isLeafNode();

    Expression self();

    Object getValue();

    Expression getChild(Key key);

    boolean hasChild(Key key);

    Expression getChildAt(Path path);

    /**
     * Callers must use the returned node, because the receiver is never changed.
     */
    Expression put(Key key, Expression value);

    /**
     * The node's hash text.
     */
    String describe(Printer printer);
}
