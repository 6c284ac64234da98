package unnamed;

/**
 * Gives the user agent: the versions of the app's libraries, from the registrar.
 */
public class xd0 implements UserAgentProvider {
    public final zd0 libraryVersion;
    public final yd0 registrar;

    public xd0(zd0 libraryVersion, yd0 registrar) {
        this.libraryVersion = libraryVersion;
        this.registrar = registrar;
    }
}
