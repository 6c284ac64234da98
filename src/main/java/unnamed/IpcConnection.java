package unnamed;

import android.os.Message;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * A connection to a bound service: state 2 is connected, 4 failed. Messages wait in the queue until
 * it is connected.
 */
public class IpcConnection {
    public final Client client;
    public final Queue<Message> queue = new ArrayDeque<>();
    public MessengerWrapper messenger;
    /**
     * It starts at 0, since nothing here sets it on construction.
     */
    public int state;

    public IpcConnection(Client client) {
        this.client = client;
    }

    /**
     * Queued messages are dropped without being sent. The lock keeps this from interleaving with
     * other synchronized access.
     */
    public synchronized void fail(int code, String message) {
        Log.d("MessengerIpcClient", "Disconnected: " + code + " " + message);
        state = 4;
        queue.clear();
    }

    /**
     * The client the connection belongs to, with the executor its work runs on.
     */
    public static class Client {
        public final Executor executor;

        public Client(Executor executor) {
            this.executor = executor;
        }
    }
}
