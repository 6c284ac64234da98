package unnamed;

/**
 * Gives the user agent: the versions of the app's libraries, from the registrar.
 */
public class DefaultUserAgentProvider implements UserAgentProvider {
    public final LibraryVersion libraryVersion;
    public final LibraryVersionRegistrar registrar;

    /**
     * Both are kept as given; nothing is read from them here.
     */
    public DefaultUserAgentProvider(LibraryVersion libraryVersion, LibraryVersionRegistrar registrar) {
        this.libraryVersion = libraryVersion;
        this.registrar = registrar;
    }
}
