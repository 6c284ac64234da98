package unnamed;

/**
 * Gives the id of this installation of the app.
 */
public interface InstallationsProvider {
}
