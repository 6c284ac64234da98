package unnamed;

/**
 * Where an operation came from.
 */
public enum NodeSource {
    User, Server
}
