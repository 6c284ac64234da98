/*
 * Immutable numeric value node that holds a long alongside the priority expression kept by Value.
 * Equality, hashing and the hash string all combine the number with that priority.
 */
package unnamed;

public class LongNode extends Value
{
    public final long numberValue;
    
    public LongNode(final Long n, final Expression expression) {
        super(expression);
        // The Long argument is unboxed here, so passing null throws NullPointerException.
        this.numberValue = n;
    }
    
    @Override
    public Expression updatePriority(final Expression expression) {
        // Returns a new node with the same number and the given priority instead of changing this
        // one.
        return new LongNode(this.numberValue, expression);
    }
    
    @Override
    public String getHashRepresentation(final Expression.Printer printer) {
        return this.getPriorityHash(printer) + "number:" + NumberUtils.toString(this.numberValue);
    }
    
    @Override
    public int compareTo(final Value value) {
        // The argument is cast, so comparing against a value that is not a LongNode throws
        // ClassCastException.
        return NumberUtils.compare(this.numberValue, ((LongNode)value).numberValue);
    }
    
    @Override
    public boolean equals(final Object o) {
        return o instanceof LongNode && this.numberValue == ((LongNode)o).numberValue && this.priority.equals(((LongNode)o).priority);
    }
    
    @Override
    public ValueType getType() {
        return ValueType.Number;
    }
    
    @Override
    public Object getValue() {
        return this.numberValue;
    }
    
    @Override
    public int hashCode() {
        // Folds the long's high and low 32 bits as Long.hashCode does, then adds the priority's
        // hash.
        return (int)(this.numberValue ^ this.numberValue >>> 32) + this.priority.hashCode();
    }
}
