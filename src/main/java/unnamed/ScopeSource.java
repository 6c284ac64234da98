package unnamed;

/**
 * Gives the scopes a token is asked for.
 */
public interface ScopeSource {
}
