package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueTreeNode<T> {
    public Map<Key, ValueTreeNode<T>> childNodes = new HashMap<>();
    public T value;

    public ValueTreeNode() {
    }

    /**
     * Recursive dump, adding one tab per level. A node without children ends with "<empty>". Child
     * order follows HashMap iteration, so it is unspecified.
     */
    public String dump(String indent) {
        String s = StringUtils.concatToBuilder(indent, "<value>: ").append(this.value).append("\n").toString();
        if (this.childNodes.isEmpty()) {
            return StringUtils.concat(s, indent, "<empty>");
        }
        for (Map.Entry<Key, ValueTreeNode<T>> entry : this.childNodes.entrySet()) {
            s = StringUtils.concatToBuilder(s, indent).append(entry.getKey()).append(":\n").append(entry.getValue().dump(indent + "\t")).append("\n").toString();
        }
        return s;
    }
}
