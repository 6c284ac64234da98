package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists made from arrays.
 */
public final class ListUtils {
    /**
     * An unmodifiable list of a copy of the array.
     */
    public static <T> List<T> toList(T[] array) {
        // The clone keeps later writes to the array out of the list; a null array throws.
        return Collections.unmodifiableList(Arrays.asList(array.clone()));
    }
}
