package unnamed;

/**
 * Called back by a bound service.
 */
public interface ServiceCallback {
}
