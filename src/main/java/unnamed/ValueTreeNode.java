/*
 * Tree keyed by Key in which any node may hold a value, with dump producing an indented text
 * listing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueTreeNode<T> {
    public Map<Key, ValueTreeNode<T>> childNodes = new HashMap<>();
    public T value;

    public ValueTreeNode() {
    }

    /**
     * Each level adds one tab; a leaf prints <empty>, and children follow HashMap order, which is
     * unspecified.
     */
    public String dump(String indent) {
        String s = indent + "<value>: " + this.value + "\n";
        if (this.childNodes.isEmpty()) {
            return s + indent + "<empty>";
        }
        for (Map.Entry<Key, ValueTreeNode<T>> entry : this.childNodes.entrySet()) {
            s = s + indent + entry.getKey() + ":\n" + entry.getValue().dump(indent + "\t") + "\n";
        }
        return s;
    }
}
