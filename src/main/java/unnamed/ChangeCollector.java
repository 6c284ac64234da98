package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes to children, in the order they were found.
 */
public class ChangeCollector {
    public final List<Change> changes = new ArrayList<>();

    public void add(Change change) {
        // Duplicates are kept, and each call appends in arrival order.
        changes.add(change);
    }
}
