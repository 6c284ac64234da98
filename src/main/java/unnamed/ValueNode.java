/*
 * An overwrite operation. resolve narrows it to one child name: at its own path it keeps that
 * child of the value; otherwise it survives only when its path starts with that name.
 */
package unnamed;

/**
 * An operation that writes one value at its path.
 */
public class ValueNode extends PathNode {
    public final Expression value;

    public ValueNode(NodeSource source, Path path, Expression value) {
        super(NodeType.Overwrite, source, path);
        this.value = value;
    }

    @Override
    public PathNode resolve(Key name) {
        if (path.isEmpty()) {
            return new ValueNode(source, Path.EMPTY, value.getChild(name));
        }
        // Returns null when the first key of the path is a different name, meaning the operation
        // does not touch that child.
        return path.getFront().equals(name) ? new ValueNode(source, path.popFront(), value) : null;
    }
}
