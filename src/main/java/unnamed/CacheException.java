/*
 * Request error subtype that can carry an underlying cause.
 */
package unnamed;

public class CacheException extends RequestError {

    public CacheException(Throwable th) {
        super(th);
    }

    public CacheException() {
    }
}
