package unnamed;

/**
 * Where log messages go: those at or above a level, VERBOSE the lowest.
 */
public interface Logger {
    enum Level {
        /**
         * Declaration order is the threshold order: VERBOSE lowest, ERROR highest.
         */
        VERBOSE, DEBUG, INFO, ERROR
    }

    void log(Level level, String tag, String message, long timestamp);

    /**
     * Warnings are written only by loggers that have a place for them.
     */
    default void logWarning(String tag, String message) {
    }
}
