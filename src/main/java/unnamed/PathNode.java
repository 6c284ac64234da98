package unnamed;

/**
 * An operation on the tree at a path. resolve(key) is the part of it for that child of the path's
 * start, or null when it does not touch that child.
 */
public abstract class PathNode {
    public final NodeType type;
    public final NodeSource source;
    public final Path path;

    public PathNode(NodeType type, NodeSource source, Path path) {
        this.type = type;
        this.source = source;
        this.path = path;
    }

    public abstract PathNode resolve(Key name);
}
