package unnamed;

/**
 * A scope by name and version.
 */
public class SimpleScope implements Scope {
    public final String name;
    public final String version;

    /**
     * Both are fixed at construction; nothing here checks them for null.
     */
    public SimpleScope(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
