package unnamed;

/**
 * The kinds of operation on the tree.
 */
public enum NodeType {
    Overwrite, Merge
}
