/*
 * Resolves a child key by first using up its own path one key per call, then descending into its
 * ChildNodes tree, and returns null where the key leads nowhere.
 */
package unnamed;

public class MergeNode extends PathNode {
    public final ChildNodes children;

    public MergeNode(NodeSource source, Path path, ChildNodes children) {
        super(NodeType.Merge, source, path);
        this.children = children;
    }

    @Override
    public PathNode resolve(Key name) {
        // With no path left, the key selects a subtree: one holding a value becomes a ValueNode,
        // and any other non-empty subtree becomes a new MergeNode.
        if (path.isEmpty()) {
            ChildNodes subTree = this.children.subtree(new Path(name));
            if (subTree.isEmpty()) {
                return null;
            }
            if (subTree.getValue() != null) {
                return new ValueNode(source, Path.EMPTY, subTree.getValue());
            }
            return new MergeNode(source, Path.EMPTY, subTree);
        } else if (path.getFront().equals(name)) {
            return new MergeNode(source, path.popFront(), this.children);
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return String.format("Merge { path=%s, source=%s, children=%s }", path, source, this.children);
    }
}
