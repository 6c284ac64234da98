package unnamed;

/**
 * A listener registered on a database query.
 */
public abstract class EventRegistration {
}
