/*
 * Posts a request's parsed response, or the error that replaced it, to be delivered.
 */
package unnamed;

public interface ResponseDelivery {
    void postResponse(Request<?> request, Response<?> response);

    void postError(Request<?> request, RequestError error);
}
