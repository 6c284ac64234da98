package unnamed;

/**
 * Where the database's events are raised.
 */
public interface EventTarget {
}
