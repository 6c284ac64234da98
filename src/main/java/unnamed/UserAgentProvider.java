package unnamed;

/**
 * Gives the user agent that names the app's libraries.
 */
public interface UserAgentProvider {
}
