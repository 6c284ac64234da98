package unnamed;

import java.io.IOException;

/**
 * A framed connection: its writer sends frames, its reader task reads the peer's.
 */
public class StreamConnection {
    public final Writer writer;

    public StreamConnection(Writer writer) {
        this.writer = writer;
    }

    public static class ReaderTask {
        public final StreamConnection outer;

        public ReaderTask(StreamConnection outer) {
            this.outer = outer;
        }
    }

    /**
     * Sends frames under the settings the peer asked for; a closed writer takes none.
     */
    public static class Writer {
        public ConnectionSettings settings;
        public boolean closed;

        /**
         * The closed check and the change of settings happen under the writer's lock. A closed
         * writer throws instead of taking the new settings.
         */
        public synchronized void applySettings(ConnectionSettings peerSettings) throws IOException {
            if (closed) {
                throw new IOException("closed");
            }
            settings = peerSettings;
        }
    }
}
