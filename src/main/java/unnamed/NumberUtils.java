package unnamed;

/**
 * Numbers as the database writes and orders them.
 */
public final class NumberUtils {
    public static String toString(long number) {
        return Long.toString(number);
    }

    /**
     * Compares numerically: 9 comes before 10, unlike their strings.
     */
    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
