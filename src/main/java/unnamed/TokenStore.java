package unnamed;

/**
 * Where tokens are kept.
 */
public interface TokenStore {
}
