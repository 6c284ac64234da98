/*
 * Completion listener for one write request: it turns the error strings into a ResponseError, lets
 * the storage warn on failure, then notifies the request's listener.
 */
package unnamed;

public class PersistedWriter implements PersistListener {
    public final Storage storage;
    public final WriteRequest request;

    public PersistedWriter(Storage storage, WriteRequest request) {
        this.storage = storage;
        this.request = request;
    }

    @Override
    public void onRequestResult(String error, String detail) {
        ResponseError responseError = Storage.toError(error, detail);
        this.storage.warnIfFailed("Persisted write", this.request.path, responseError);
        this.storage.notifyComplete(this.request.listener, this.request.path, responseError);
    }
}
