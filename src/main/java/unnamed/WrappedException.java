/*
 * Checked exception that carries either an underlying exception as its cause or a message.
 */
package unnamed;

public final class WrappedException extends Exception
{
    public WrappedException(final Exception cause) {
        super(cause);
    }
    
    public WrappedException(final String message) {
        super(message);
    }
}
