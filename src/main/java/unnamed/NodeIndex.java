package unnamed;

import java.util.Comparator;

/**
 * An order of a node's children (compare takes two Child). minEntry sorts before all.
 */
public abstract class NodeIndex implements Comparator<Object> {
    public abstract boolean isIndexable(Expression node);

    public abstract Child minEntry();

    public abstract String getPathSuffix();

    public abstract Child createEntry(Key key, Expression node);
}
