package unnamed;

/**
 * The one registrar of library versions.
 */
public final class LibraryVersionRegistrar {
    /**
     * Created once when the class loads; getInstance always returns this object.
     */
    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    public static LibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }
}
