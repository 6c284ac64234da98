package unnamed;

/**
 * The settings a peer sends for a connection.
 */
public class ConnectionSettings {
}
