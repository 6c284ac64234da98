/*
 * Value node that holds a map of deferred values together with a priority and reports the
 * DeferredValue type.
 */
package unnamed;

import java.util.Map;

public class DeferredValueNode extends Value {
    public Map<Object, Object> deferredValues;

    public DeferredValueNode(Map<Object, Object> deferredValues, Expression priority) {
        super(priority);
        this.deferredValues = deferredValues;
    }

    @Override
    public Expression updatePriority(Expression priority) {
        // A priority change builds a new node that shares the same map object rather than altering
        // this node.
        return new DeferredValueNode(deferredValues, priority);
    }

    @Override
    public Value.ValueType getType() {
        return Value.ValueType.DeferredValue;
    }

    @Override
    public Object getValue() {
        return deferredValues;
    }

    @Override
    public String getHashRepresentation(Expression.Printer printer) {
        // The hash text is the priority prefix followed by the map's own toString output.
        return getPriorityHash(printer) + "deferredValue:" + deferredValues;
    }

    @Override
    public int compareTo(Value other) {
        DeferredValueNode otherNode = (DeferredValueNode) other;
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeferredValueNode)) return false;
        DeferredValueNode node = (DeferredValueNode) obj;
        // Two nodes are equal only when both their maps and their priorities are equal. hashCode
        // sums the same two parts, so equal nodes hash alike.
        return deferredValues.equals(node.deferredValues) && priority.equals(node.priority);
    }

    @Override
    public int hashCode() {
        return deferredValues.hashCode() + priority.hashCode();
    }
}
