package unnamed;

/**
 * The base of the app's message contracts.
 */
public interface BaseMessageContract {
}
