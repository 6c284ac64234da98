/*
 * Index that orders children by node value and breaks ties by key, so two children both holding 5
 * sort by their keys. Every node is indexable, and the smallest entry pairs Key.FIRST with
 * Expression.LOWEST. All instances compare equal and share one fixed hash, and INSTANCE is the
 * shared one.
 */
package unnamed;

public class ValueIndex extends NodeIndex {
    public static final ValueIndex INSTANCE = new ValueIndex();

    @Override
    public boolean isIndexable(Expression node) {
        return true;
    }

    @Override
    public Child minEntry() {
        return new Child(Key.FIRST, Expression.LOWEST);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Child first = (Child) obj;
        Child second = (Child) obj2;
        int compareTo = first.node.compareTo(second.node);
        if (compareTo != 0) {
            return compareTo;
        }
        // Only reached when the values compare equal, which keeps the order total for distinct
        // keys.
        return first.key.compareTo(second.key);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ValueIndex;
    }

    @Override
    public int hashCode() {
        return 4;
    }

    @Override
    public String toString() {
        return "ValueIndex";
    }

    @Override
    public String getPathSuffix() {
        return ".value";
    }

    @Override
    public Child createEntry(Key key, Expression node) {
        return new Child(key, node);
    }
}
