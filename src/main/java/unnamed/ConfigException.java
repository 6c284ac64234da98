/*
 * Checked exception that carries a message, a cause or neither.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException() {

    }

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
