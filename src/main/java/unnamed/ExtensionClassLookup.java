package unnamed;

/**
 * The full protobuf runtime's extension registry class, or null when it is not on the classpath.
 */
public final class ExtensionClassLookup {
    /**
     * Looked up once when the class loads; every later read reuses it.
     */
    public static final Class<?> registryClass = find();

    public static Class<?> find() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // Callers must check for null.
            return null;
        }
    }
}
