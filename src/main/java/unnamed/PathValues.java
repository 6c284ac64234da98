package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The values kept by path; a Visitor is handed each of them.
 */
public class PathValues {
    /**
     * Keyed by Path through HashMap, so a second put for an equal path replaces the first value.
     */
    public final Map<Path, Expression> values = new HashMap<>();

    public void put(Path path, Expression value) {
        values.put(path, value);
    }

    public interface Visitor {
        void visit(Path path, Expression value);
    }
}
