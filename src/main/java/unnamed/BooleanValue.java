/*
 * Wraps one boolean together with a priority expression, so two instances are equal only when both
 * the flag and the priority match. Because flag is final, updatePriority returns a new instance
 * with the same flag instead of changing this one.
 */
package unnamed;

public class BooleanValue extends Value {
    public final boolean flag;

    public BooleanValue(Boolean value, Expression priority) {
        super(priority);
        this.flag = value.booleanValue();
    }

    @Override
    public String getHashRepresentation(Printer printer) {
        return getPriorityHash(printer) + "boolean:" + this.flag;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.flag);
    }

    @Override
    public ValueType getType() {
        return ValueType.Boolean;
    }

    @Override
    public Expression updatePriority(Expression priorityNode) {
        return new BooleanValue(Boolean.valueOf(this.flag), priorityNode);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BooleanValue)) {
            return false;
        }
        BooleanValue other = (BooleanValue) o;
        return this.flag == other.flag && this.priority.equals(other.priority);
    }

    @Override
    public int hashCode() {
        return this.priority.hashCode() + (this.flag ? 1 : 0);
    }

    @Override
    public int compareTo(Value other) {
        // The cast has no type check, so comparing with any other Value subclass throws
        // ClassCastException; false orders before true, and equal flags give 0.
        BooleanValue otherBool = (BooleanValue) other;
        return this.flag == otherBool.flag ? 0 : this.flag ? 1 : -1;
    }
}
