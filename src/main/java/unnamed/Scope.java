package unnamed;

/**
 * A scope a token is asked for.
 */
public interface Scope {
}
