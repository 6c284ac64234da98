package unnamed;

/**
 * Gives executors.
 */
public interface ExecutorProvider {
}
