/*
 * RequestError subclass that adds nothing, built either empty or from a NetworkResponse.
 */
package unnamed;

public class DefaultWrapper extends RequestError {
    public DefaultWrapper() {
    }

    public DefaultWrapper(NetworkResponse response) {
        super(response);
    }
}
