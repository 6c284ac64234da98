/*
 * Handles a service binder that has arrived: under the connection's monitor it either wraps the
 * binder and marks the connection ready, or fails the connection.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Runnable which handles a connected service binder.
 */
public final class ServiceConnectedRunnable implements Runnable {

  public final IpcConnection connection;
    public final IBinder binder;
    public ServiceConnectedRunnable(IpcConnection connection, IBinder iBinder) {
      this.connection = connection;
      this.binder = iBinder;
    }

    @Override
    public final void run() {
        // Holding the connection's monitor makes the messenger and state change as one step for
        // other code that synchronizes on it.
        synchronized (connection) {
          if (binder != null) {
            try {
              connection.messenger = new MessengerWrapper(binder);
            } catch (RemoteException remoteException) {
              // If wrapping the binder throws, the connection is failed with code 0 and state is
              // not set to 2.
              connection.fail(0, remoteException.getMessage());
              return;
            }
            // State 2 is set only after the messenger exists, so it is never 2 without a
            // messenger.
            connection.state = 2;
            // Queued requests are sent on the client's executor, not on this thread.
            connection.client.executor.execute(new QueuedRequestsRunnable(connection));
          } else {
            connection.fail(0, "Null service connection");
          }
        }
    }
}
