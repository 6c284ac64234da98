/*
 * Returns a shared empty extension registry. Where a lookup class is known, it asks that class
 * through reflection for its empty registry, and falls back to the built-in EMPTY instance.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY;

    static {
        // Loads the full extension class when it is on the classpath
        try {
            Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException ignored) {
        }
        EMPTY = new ExtensionRegistry(true);
    }

    public static ExtensionRegistry getRegistry() {
        Class<?> registryClass = ExtensionClassLookup.registryClass;
        if (registryClass != null) {
            try {
                // Any reflective failure falls back to EMPTY, including a missing method or a
                // result that is not an ExtensionRegistry, since the ClassCastException is caught
                // too.
                return (ExtensionRegistry) registryClass.getMethod("getEmptyRegistry").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return EMPTY;
    }

    public ExtensionRegistry() {
        new HashMap<>();
    }

    public ExtensionRegistry(boolean emptyMap) {
        Collections.emptyMap();
    }
}
