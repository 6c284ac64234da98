package unnamed;

/**
 * An event, raised by execute().
 */
public interface Command {
    /**
     * Takes and returns nothing, so each event must carry what it needs in its own fields.
     */
    void execute();
}
