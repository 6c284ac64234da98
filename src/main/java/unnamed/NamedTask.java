/*
 * Runs a subclass's execute under a thread name built from a format string, then restores the
 * thread's previous name.
 */
package unnamed;

/**
 * A task whose thread carries its name while it runs.
 */
public abstract class NamedTask implements Runnable {
    public final String name;

    public NamedTask(String format, Object[] args) {
        // Formatted once here, so a bad format throws at construction rather than when the task
        // runs.
        this.name = String.format(format, args);
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            // Restored in finally so the thread gets its old name back even when execute throws.
            thread.setName(oldName);
        }
    }

    public abstract void execute();
}
