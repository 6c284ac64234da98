/*
 * Sends the connection's queued messages through its messenger, one at a time, while the
 * connection stays in state 2. A RemoteException makes the connection fail with code 2 and the
 * exception's message.
 */
package unnamed;

import android.os.Message;
import android.os.RemoteException;

/**
 * Sends the messages that waited for the connection.
 */
public class QueuedRequestsRunnable implements Runnable {
    public final IpcConnection connection;

    public QueuedRequestsRunnable(IpcConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        synchronized (connection) {
            Message message;
            // The state is checked again before every poll, and an empty queue ends the loop.
            while (connection.state == 2 && (message = connection.queue.poll()) != null) {
                try {
                    connection.messenger.messenger.send(message);
                } catch (RemoteException e) {
                    connection.fail(2, e.getMessage());
                }
            }
        }
    }
}
