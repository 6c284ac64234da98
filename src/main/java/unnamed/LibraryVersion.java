package unnamed;

/**
 * The version of one of the app's libraries.
 */
public class LibraryVersion {
}
