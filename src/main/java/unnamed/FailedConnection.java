package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * A connection that failed, and the client it belongs to.
 */
public class FailedConnection {
    public final ConnectionResult connectionResult;
    public final int clientId;

    /**
     * Both values are kept as given, and clientId is not checked.
     */
    public FailedConnection(ConnectionResult connectionResult, int clientId) {
        this.connectionResult = connectionResult;
        this.clientId = clientId;
    }
}
