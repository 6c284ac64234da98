/*
 * Task that, when executed, passes its ConnectionSettings to the writer reached through
 * owner.outer.
 */
package unnamed;

import java.io.IOException;

/**
 * A {@link NamedTask} which applies settings through the owning connection's writer.
 */
public class InnerRequest extends NamedTask {

    public final StreamConnection.ReaderTask owner;
    public final ConnectionSettings message;

    public InnerRequest(StreamConnection.ReaderTask owner, String type, Object[] args, ConnectionSettings message) {
        // The type and args go to NamedTask unchanged.
        super(type, args);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void execute() {
        try {
            // The settings are applied only when execute runs, not when the task is built.
            owner.outer.writer.applySettings(message);
        } catch (IOException e) {
        }
    }

}
