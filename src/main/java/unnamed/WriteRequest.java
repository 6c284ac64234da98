package unnamed;

/**
 * A write to the database at a path, and who is told when it is done.
 */
public class WriteRequest {
    public final Path path;
    public final Listener listener;

    public WriteRequest(Path path, Listener listener) {
        this.path = path;
        this.listener = listener;
    }

    /**
     * error can be null; Storage.toError gives null when there is no error.
     */
    public interface Listener {
        void onComplete(ResponseError error, Path path);
    }
}
